/*
 * Signs a string with RSA. The Base64 PKCS#8 private key is decoded through Base64Codec and turned
 * into a PrivateKey. The content's UTF-8 bytes are signed with SHA1WithRSA, and the signature is
 * returned Base64-encoded.
 */
package com.welsarel.zhejiangjiuyu.ui.money;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner
{
	/**
	 * RSA签名
	 * 
	 * @param content
	 *            待签名数据
	 * @param privateKey
	 *            私钥
	 * @return 签名值
	 */
	public static String sign(String content, String privateKey)
	{
		// Any failure, including an undecodable key, is caught and its stack trace printed, and
		// the method returns null instead of throwing.
		try
		{
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64Codec.decode(privateKey));

			KeyFactory keyf = KeyFactory.getInstance("RSA");

			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			Signature signature = Signature
					.getInstance("SHA1WithRSA");

			signature.initSign(priKey);

			signature.update(content.getBytes("UTF-8"));

			byte[] signed = signature.sign();

			return Base64Codec.encode(signed);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

}
