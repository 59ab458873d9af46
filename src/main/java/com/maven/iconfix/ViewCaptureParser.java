/*
 * Feeds LayoutInflater.inflate a parser whose only working method is next. On the first read, next
 * creates the view named by name with attrs through the same inflater and stores it in views[0].
 * It then throws, so inflation stops before any XML is read. createViewFallback in
 * MenuInflaterFactory catches the resulting InflateException, and its caller reads views[0], which
 * stays null if creation failed.
 */
package com.maven.iconfix;

import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class ViewCaptureParser implements XmlPullParser {

    /**
     * One-slot array shared with the caller, who reads the created view from index 0 after inflate
     * ends with an exception.
     */
    private final View[] views;
    private final LayoutInflater inflater;
    private final String name;
    private final AttributeSet attrs;
    
    ViewCaptureParser(View[] views, LayoutInflater inflater, String name, AttributeSet attrs) {
        this.views = views;
        this.inflater = inflater;
        this.name = name;
        this.attrs = attrs;
    }
    
    /**
     * Every method except next is inert: reads return 0, null or false, and setters ignore their
     * arguments, so nothing depends on input given through setInput.
     */
    public void defineEntityReplacementText(String entityName, String replacementText) {
    }

    public int getAttributeCount() {
        return 0;
    }

    public String getAttributeName(int index) {
        return null;
    }

    public String getAttributeNamespace(int index) {
        return null;
    }

    public String getAttributePrefix(int index) {
        return null;
    }

    public String getAttributeType(int index) {
        return null;
    }

    public String getAttributeValue(int index) {
        return null;
    }

    public String getAttributeValue(String namespace, String name) {
        return null;
    }

    public int getColumnNumber() {
        return 0;
    }

    public int getDepth() {
        return 0;
    }

    public int getEventType() {
        return 0;
    }

    public boolean getFeature(String name) {
        return false;
    }

    public String getInputEncoding() {
        return null;
    }

    public int getLineNumber() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public String getNamespace() {
        return null;
    }

    public String getNamespace(String prefix) {
        return null;
    }

    public int getNamespaceCount(int depth) {
        return 0;
    }

    public String getNamespacePrefix(int pos) {
        return null;
    }

    public String getNamespaceUri(int pos) {
        return null;
    }

    public String getPositionDescription() {
        return null;
    }
    
    public String getPrefix() {
        return null;
    }

    public Object getProperty(String name) {
        return null;
    }

    public String getText() {
        return null;
    }

    public char[] getTextCharacters(int[] holderForStartAndLength) {
        return null;
    }

    public boolean isAttributeDefault(int index) {
        return false;
    }

    public boolean isEmptyElementTag() {
        return false;
    }

    public boolean isWhitespace() {
        return false;
    }

    // creates the view on the first read, then aborts the inflation
    public int next() throws XmlPullParserException {
        try {
            // The cast throws ClassCastException, which is not caught here, when the created view
            // is not a TextView. Creation failures from the inflater leave views[0] unchanged.
            views[0] = (TextView)inflater.createView(name, null, attrs);
        } catch (InflateException e) {
        } catch (ClassNotFoundException e) {
        }
        // Thrown whether or not creation worked, so inflate never sees a tag and stops with an
        // exception.
        throw new XmlPullParserException("exit");
    }

    public int nextTag() {
        return 0;
    }

    public String nextText() {
        return null;
    }

    public int nextToken() {
        return 0;
    }

    public void require(int type, String namespace, String name) {
    }

    public void setFeature(String name, boolean state) {
    }

    public void setInput(InputStream inputStream, String inputEncoding) {
    }

    public void setInput(Reader reader) {
    }

    public void setProperty(String name, Object value) {
    }
}
