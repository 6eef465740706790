package com.welsarel.zhejiangjiuyu.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析微信支付接口返回的 xml
 */
public class XmlParser {

    /**
     * 把 &lt;xml&gt; 下的每个子元素读成 名称→文本，CDATA 取其内容，例如
     * "&lt;xml&gt;&lt;return_code&gt;&lt;![CDATA[SUCCESS]]&gt;&lt;/return_code&gt;&lt;/xml&gt;" 得到 {return_code=SUCCESS}。
     * Only the direct children of the root count; deeper elements are ignored.
     */
    public static Map<String, String> parse(String xml) throws XmlPullParserException, IOException {
        Map<String, String> result = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                String name = parser.getName();
                result.put(name, parser.nextText().trim());
            }
            event = parser.next();
        }
        return result;
    }
}
