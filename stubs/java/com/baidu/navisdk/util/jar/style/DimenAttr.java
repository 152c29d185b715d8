/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * One size attribute of a styled view: the attribute's name, and its size as a dimen resource
 * id, or else as a value with its type.
 */
package com.baidu.navisdk.util.jar.style;

public class DimenAttr {

    public String mAttrName;
    public int mId;
    public int mValueType;
    public float mSize;

    @Override
    public String toString() {
        return "DimenAttr(mAttrName=" + mAttrName + ", mId=" + mId + ", mValueType=" + mValueType + ", mSize=" + mSize + ")";
    }
}
