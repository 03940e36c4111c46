/*
 * Builds an Element tree from an XML string with a pull parser, keeping a stack of open elements
 * so each start tag becomes a child of the element on top. Returns null when the input has no
 * element, and wraps any parse error in IllegalArgumentException.
 */
package com.telnenia.face.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.Stack;

/**
 * 把XML解析成Element节点树
 */
public class DomManager {

	public static Element parseData(String data) {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(data));
			Stack<Element> stack = new Stack<Element>();
			Element root = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					Element element = new Element(parser.getName());
					if (root == null) {
						root = element;
					} else {
						stack.peek().getChildren().add(element);
					}
					stack.push(element);
				} else if (event == XmlPullParser.TEXT && !stack.isEmpty()) {
					// Text is trimmed and appended to what the element holds, so text split around
					// child tags joins without spaces; text outside every element is skipped.
					stack.peek().setText(stack.peek().getText() + parser.getText().trim());
				} else if (event == XmlPullParser.END_TAG) {
					stack.pop();
				}
			}
			return root;
		} catch (Exception e) {
			throw new IllegalArgumentException("XML解析失败", e);
		}
	}
}
