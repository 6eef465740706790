package com.welsarel.zhejiangjiuyu.ui.money;

public final class Base64Codec
{
	private static byte[] DECODE_TABLE = new byte[128];

	private static char PAD_CHAR = '=';

	private static char[] ENCODE_TABLE = new char[64];

	static
	{
		for (int i = 0; i < DECODE_TABLE.length; ++i)
		{
			DECODE_TABLE[i] = -1;
		}

		for (int i = 'Z'; i >= 'A'; --i)
		{
			DECODE_TABLE[i] = (byte)(i - 'A');
		}

		for (int i = 'z'; i >= 'a'; --i)
		{
			DECODE_TABLE[i] = (byte)(i - 'a' + 26);
		}

		for (int i = '9'; i >= '0'; --i)
		{
			DECODE_TABLE[i] = (byte)(i - '0' + 52);
		}

		DECODE_TABLE['+'] = 62;

		DECODE_TABLE['/'] = 63;

		for (int i = 0; i <= 25; ++i)
		{
			ENCODE_TABLE[i] = (char)('A' + i);
		}

		for (int i = 26, j = 0; i <= 51; ++i, ++j)
		{
			ENCODE_TABLE[i] = (char)('a' + j);
		}

		for (int i = 52, j = 0; i <= 61; ++i, ++j)
		{
			ENCODE_TABLE[i] = (char)('0' + j);
		}

		ENCODE_TABLE[62] = '+';

		ENCODE_TABLE[63] = '/';
	}

	/**
	 * Test if a char is white space char. Whitespace chars includes space ('
	 * '), carriage return ('\r'), new line ('\n') and tab ('\t').
	 */
	private static boolean isWhitespace(char ch)
	{
		return (ch == ' ') || (ch == '\r') || (ch == '\n') || (ch == '\t');
	}

	/**
	 * Test if a char is the padding char '='
	 */
	private static boolean isPadding(char ch)
	{
		return (ch == PAD_CHAR);
	}

	/**
	 * Test if the char is a base 64 char.
	 */
	private static boolean isBase64Char(char ch)
	{
		return (ch < 128) && (DECODE_TABLE[ch] != -1);
	}

	/**
	 * Encodes binary data to base 64 chars.
	 * 
	 * @param binData
	 *            The binary data
	 * @return The encoded base 64 chars.
	 */
	public static String encode(byte[] binData)
	{
		if (binData == null)
		{
			return null;
		}

		int bits = binData.length * 8;

		// Empty data, return empty string
		if (bits == 0)
		{
			return "";
		}

		// Bits left over after the complete 24 bit groups: 0, 8 or 16
		int remainder = bits % 24;

		int quotient = bits / 24;

		int outputLen = (remainder != 0 ? quotient + 1 : quotient) * 4;

		char[] encodedChars = new char[outputLen];

		byte firstByte, secondByte, thirdByte;
		int byteCount = 0;

		int base64Index = 0;

		// The right shifts below clear the sign-extended high bits of
		// negative bytes
		for (int i = 0; i < quotient; ++i)
		{
			firstByte = binData[byteCount++];
			secondByte = binData[byteCount++];
			thirdByte = binData[byteCount++];

			byte lowFour = (byte)(secondByte & 0x0f);
			byte lowTwo = (byte)(firstByte & 0x03);
			byte highSix = ((firstByte & ~0x7f) == 0) ? (byte)(firstByte >> 2)
			        : (byte)((firstByte >> 2) ^ 0xc0);
			byte highFour = ((secondByte & ~0x7f) == 0) ? (byte)(secondByte >> 4)
			        : (byte)((secondByte >> 4) ^ 0xf0);
			byte highTwo = ((thirdByte & ~0x7f) == 0) ? (byte)(thirdByte >> 6)
			        : (byte)((thirdByte >> 6) ^ 0xfc);

			// 1st sextet is the 6 high bits of the first byte
			encodedChars[base64Index++] = ENCODE_TABLE[highSix];

			// 2nd sextet is 2 low bits of the first byte glued with the 4 high
			// bits of the second byte
			encodedChars[base64Index++] = ENCODE_TABLE[highFour | (lowTwo << 4)];

			// 3rd sextet is 4 low bits of the 2nd byte glued with the 2 high
			// bits of the 3rd byte
			encodedChars[base64Index++] = ENCODE_TABLE[highTwo | (lowFour << 2)];

			// 4th sextet is the 6 low bits of the 3rd byte
			encodedChars[base64Index++] = ENCODE_TABLE[thirdByte & 0x3f];
		}

		// Encode the left over bits
		if (remainder != 0)
		{
			if (remainder == 8)
			{
				firstByte = binData[byteCount];

				byte lowTwo = (byte)(firstByte & 0x03);
				byte highSix = ((firstByte & ~0x7f) == 0) ? (byte)(firstByte >> 2)
				        : (byte)((firstByte >> 2) ^ 0xc0);

				// First sextet is 6 high bits of the first byte
				encodedChars[base64Index++] = ENCODE_TABLE[highSix];

				// Second sixtet is 2 low bits of the first byte followed by
				// 4 zeros
				encodedChars[base64Index++] = ENCODE_TABLE[lowTwo << 4];

				// Two pad chars.
				encodedChars[base64Index++] = PAD_CHAR;
				encodedChars[base64Index++] = PAD_CHAR;
			} else if (remainder == 16)
			{
				firstByte = binData[byteCount];
				secondByte = binData[byteCount + 1];

				byte lowFour = (byte)(secondByte & 0x0f);
				byte lowTwo = (byte)(firstByte & 0x03);
				byte highSix = ((firstByte & ~0x7f) == 0) ? (byte)(firstByte >> 2)
				        : (byte)((firstByte >> 2) ^ 0xc0);
				byte highFour = ((secondByte & ~0x7f) == 0) ? (byte)(secondByte >> 4)
				        : (byte)((secondByte >> 4) ^ 0xf0);

				// First sextet is the 6 high bits of the first byte
				encodedChars[base64Index++] = ENCODE_TABLE[highSix];

				// Second sextet is 2 low bits of the first byte glued
				// with the 4 high bits of the second byte
				encodedChars[base64Index++] = ENCODE_TABLE[highFour | (lowTwo << 4)];

				// 3rd sextet is 4 low bits of the second byte followed by 2
				// zeros
				encodedChars[base64Index++] = ENCODE_TABLE[lowFour << 2];

				// One pad char.
				encodedChars[base64Index++] = PAD_CHAR;
			}
		}

		return new String(encodedChars);
	}

	/**
	 * Decodes base 64 string to byte array.
	 * 
	 * @param encoded
	 *            The string to be decoded.
	 * @return Decoded bytes, null if decoding failed.
	 */
	public static byte[] decode(String encoded)
	{
		if (encoded == null)
		{
			return null;
		}

		// Strip the white space chars
		char[] targetChars = encoded.toCharArray();
		int len = stripWhitespace(targetChars);

		// Check length after strpping white spaces
		if ((len % 4) != 0)
		{
			// This string should not be base 64 encoded,
			// return null to indict decoding failed.
			return null;
		}

		int quotient = len / 4;

		if (quotient == 0)
		{
			return new byte[0];
		}

		// 3 bytes for 4 chars, may have as many as two pad chars, so the
		// resulting string may be one or two bytes less than the maximum.
		// Create a byte array to the size of the maximum.
		byte[] buffer = new byte[quotient * 3];

		int i = 0, k = 0;

		// Decode every complete group of 4 base64 characters, which have no
		// padding char.
		for (i = 0; i < quotient - 1; ++i)
		{
			char ch0 = targetChars[k++];
			char ch1 = targetChars[k++];
			char ch2 = targetChars[k++];
			char ch3 = targetChars[k++];

			// All 4 chars of the group should be base64 chars
			if (!isBase64Char(ch0) || !isBase64Char(ch1) || !isBase64Char(ch2)
			        || !isBase64Char(ch3))
			{
				// Return null which indict decoding failed
				return null;
			}

			byte b0 = DECODE_TABLE[ch0];
			byte b1 = DECODE_TABLE[ch1];
			byte b2 = DECODE_TABLE[ch2];
			byte b3 = DECODE_TABLE[ch3];

			buffer[i * 3 + 0] = (byte)((b0 << 2) | (b1 >> 4));
			buffer[i * 3 + 1] = (byte)(((b1 & 0x0f) << 4) | ((b2 >> 2) & 0x0f));
			buffer[i * 3 + 2] = (byte)((b2 << 6) | b3);
		}

		// There should be 4 characters left, maybe padding chars, or maybe not.

		char ch0 = targetChars[k++];
		char ch1 = targetChars[k++];

		// First two chars must be base64 char
		if (!isBase64Char(ch0) || !isBase64Char(ch1))
		{
			return null;
		}

		byte b0 = DECODE_TABLE[ch0];
		byte b1 = DECODE_TABLE[ch1];

		char ch2 = targetChars[k++];
		char ch3 = targetChars[k++];

		if (isBase64Char(ch2) && isBase64Char(ch3))
		{
			byte b2 = DECODE_TABLE[ch2];
			byte b3 = DECODE_TABLE[ch3];

			// All 4 chars are base64 chars

			buffer[i * 3 + 0] = (byte)((b0 << 2) | (b1 >> 4));
			buffer[i * 3 + 1] = (byte)(((b1 & 0x0f) << 4) | ((b2 >> 2) & 0x0f));
			buffer[i * 3 + 2] = (byte)((b2 << 6) | b3);

			return buffer;
		} else if (isPadding(ch2) && isPadding(ch3))
		{
			// both of the third and fourth char are padding chars
			if ((b1 & 0x0f) != 0)
			{
				// There are some extra bits in the byte other than the padding
				// chars, return null to indict decoding failed.
				return null;
			}

			byte[] result = new byte[i * 3 + 1];

			System.arraycopy(buffer, 0, result, 0, i * 3);

			result[i * 3 + 0] = (byte)((b0 << 2) | (b1 >> 4));

			return result;
		} else if (!isPadding(ch2) && isPadding(ch3))
		{
			// The third char is not padding char, and the fourth is
			byte b2 = DECODE_TABLE[ch2];

			if ((b2 & 0x03) != 0)
			{
				// There must not be any extra bit
				return null;
			}

			byte[] result = new byte[2 + i * 3];

			System.arraycopy(buffer, 0, result, 0, i * 3);

			result[i * 3 + 0] = (byte)((b0 << 2) | (b1 >> 4));
			result[i * 3 + 1] = (byte)(((b1 & 0x0f) << 4) | ((b2 >> 2) & 0x0f));

			return result;
		}

		// Any other combination is invalid, return null to indict the decode
		// failure.
		return null;
	}

	// Strip all white spaces in chars.
	private static int stripWhitespace(char[] chars)
	{
		int count = 0;

		if (chars == null)
		{
			return count;
		}

		for (char ch : chars)
		{
			if (!isWhitespace(ch))
			{
				chars[count] = ch;
				++count;
			}
		}

		return count;
	}
}
