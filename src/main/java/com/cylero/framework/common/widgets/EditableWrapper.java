/*
 * Forwards every Editable and CharSequence call to one replaceable Editable, so a single wrapper
 * object can stand in for different text buffers over time. setEditable picks the target and must
 * run before any other method; until then every call throws NullPointerException on the null
 * delegate. No method adds behaviour of its own, so edits, spans, filters and reads all act on and
 * report the current delegate's state.
 */
package com.cylero.framework.common.widgets;

import android.text.Editable;
import android.text.InputFilter;

/**
 * Editable 包装类
 */
public class EditableWrapper implements Editable {

    /**
     * Target of all forwarding; null until setEditable is called, and swapping it sends later
     * calls to the new buffer without carrying over text or spans.
     */
    private Editable delegate;

    /**
     * Returns this rather than the editable, so the wrapper can be set and passed on in one
     * expression, e.g. handing wrapper.setEditable(e) straight to a method that takes an Editable.
     */
    public EditableWrapper setEditable(Editable editable) {
        this.delegate = editable;
        return this;
    }

    /**
     * The mutators return the delegate's own result, so callers that chain on the return value
     * keep working on the wrapped buffer, not on this wrapper.
     */
    @Override
    public Editable replace(int st, int en, CharSequence source, int start, int end) {
        return delegate.replace(st, en, source, start, end);
    }

    @Override
    public Editable replace(int st, int en, CharSequence text) {
        return delegate.replace(st, en, text);
    }

    @Override
    public Editable insert(int where, CharSequence text, int start, int end) {
        return delegate.insert(where, text, start, end);
    }

    @Override
    public Editable insert(int where, CharSequence text) {
        return delegate.insert(where, text);
    }

    @Override
    public Editable delete(int st, int en) {
        return delegate.delete(st, en);
    }

    @Override
    public Editable append(CharSequence text) {
        return delegate.append(text);
    }

    @Override
    public Editable append(CharSequence text, int start, int end) {
        return delegate.append(text, start, end);
    }

    @Override
    public Editable append(char text) {
        return delegate.append(text);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public void clearSpans() {
        delegate.clearSpans();
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        delegate.setFilters(filters);
    }

    @Override
    public InputFilter[] getFilters() {
        return delegate.getFilters();
    }

    @Override
    public void getChars(int start, int end, char[] dest, int destoff) {
        delegate.getChars(start, end, dest, destoff);
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        delegate.setSpan(what, start, end, flags);
    }

    @Override
    public void removeSpan(Object what) {
        delegate.removeSpan(what);
    }

    @Override
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        return delegate.getSpans(start, end, type);
    }

    @Override
    public int getSpanStart(Object tag) {
        return delegate.getSpanStart(tag);
    }

    @Override
    public int getSpanEnd(Object tag) {
        return delegate.getSpanEnd(tag);
    }

    @Override
    public int getSpanFlags(Object tag) {
        return delegate.getSpanFlags(tag);
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        return delegate.nextSpanTransition(start, limit, type);
    }

    @Override
    public int length() {
        return delegate.length();
    }

    @Override
    public char charAt(int index) {
        return delegate.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return delegate.subSequence(start, end);
    }

    /**
     * Returns the delegate's text, so logging and string comparisons see the buffer contents
     * rather than this object's identity.
     */
    @Override
    public String toString() {
        return delegate.toString();
    }
}
