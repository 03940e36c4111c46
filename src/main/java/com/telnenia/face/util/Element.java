/*
 * Models a tree of tagged text nodes. Tag lookups search depth-first, starting from the node
 * itself, and setting a missing tag appends a direct child.
 */
package com.telnenia.face.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 元素节点类
 */
public class Element {
	
	private String mTag = "";               // 元素标签
	private String mText = "";              // 元素内容
	
	// 子节点集合
	private List<Element> mChildren = new ArrayList<Element>();
	
	public Element(String tag) {
		if (tag != null) {
			mTag = tag;
		}
	}
	
	public Element(String tag, String text) {
		this(tag);
		setText(text);
	}
	
	/**
	 * 获取标签
	 */
	public String getTag() {
		return mTag;
	}
	
	/**
	 * 设置标签
	 */
	public void setTag(String tag) {
		if (tag != null) {
			mTag = tag;
		}
	}
	
	/**
	 * 在子节点中根据元素标签进行查找
	 */
	public Element find(String tag) {
		// The match ignores case and tests this node before its children, so a root whose tag
		// matches hides every descendant. A null tag never matches.
		if (mTag.equalsIgnoreCase(tag)) {
			return this;
		}
		if (mChildren == null || mChildren.isEmpty()) {
			return null;
		}
		for (Element item : mChildren) {
			Element found = item.find(tag);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
	
	/**
	 * 获取指定标签的元素文本内容
	 */
	public String get(String tag) {
		Element result = find(tag);
		if (result != null)
			return result.getText();
		// A missing tag yields an empty string rather than null, so callers cannot tell absence
		// apart from empty text.
		return "";
	}
	
	/**
	 * 设置指定标签的元素文本内容，不存在时添加子节点
	 */
	public void set(String tag, String value) {
		Element result = find(tag);
		if (result == null) {
			// The new child always goes directly under this node. An existing match anywhere in
			// the subtree is updated in place instead.
			mChildren.add(new Element(tag, value));
		} else {
			result.setText(value);
		}
	}
	
	/**
	 * 获取元素文本内容
	 */
	public String getText() {
		return mText;
	}
	
	/**
	 * 设置元素文本内容
	 */
	public void setText(String text) {
		// A null text is ignored, and the previous text is kept.
		if (text != null) {
			mText = text;
		}
	}
	
	/**
	 * 获取子节点集合
	 */
	public List<Element> getChildren() {
		// Returns the internal list itself, so changes made by callers alter this tree.
		return mChildren;
	}
	
	/**
	 * 判断该节点是否为叶子节点
	 */
	public boolean isLeaf() {
		return mChildren == null || mChildren.size() == 0;
	}

}
