/*
 * Describes one piece of styled text: its string plus optional color, size, typeface, click
 * handler, link, image, underline, strikethrough, background and extra character styles. Every
 * style field can be null, and the mask constructor uses null for each one it leaves out. Fields
 * are public and non-final, so any of them can be reassigned after construction. Equality and
 * hashing compare all eleven fields, so two beans built separately with equal values count as
 * equal.
 */
package app.ui.util;

import android.graphics.drawable.Drawable;
import android.text.style.CharacterStyle;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

public final class SpanBean {
	
	/**
	 * 显示文本
	 */
	public String text;
	
	public Integer textColor;
	
	public Integer textSize;
	
	/**
	 * 点击回调
	 */
	public Function1<? super View, Unit> textClickListener;
	
	public Integer typeface;
	
	/**
	 * 文本对应url.
	 */
	public Pair<String, ? extends View.OnClickListener> url;
	
	/**
	 * drawable
	 */
	public Drawable drawable;
	
	public Boolean isUnderlineText;
	
	/**
	 * 删除线
	 */
	public Boolean strikethroughSpan;
	
	/**
	 * 文本背景
	 */
	public Integer backgroundColor;
	
	/**
	 * 自定义List<CharacterStyle>
	 */
	public List<CharacterStyle> spanWhatList;
	
	/**
	 * Stores every argument as given; spanWhatList is kept by reference, so later changes to that
	 * list show through this bean.
	 */
	public SpanBean(String text, Integer textColor, Integer textSize, Function1<? super View, Unit> textClickListener, Integer typeface, Pair<String, ? extends View.OnClickListener> url, Drawable drawable, Boolean isUnderlineText, Boolean strikethroughSpan, Integer backgroundColor, List<CharacterStyle> spanWhatList) {
		this.text = text;
		this.textColor = textColor;
		this.textSize = textSize;
		this.textClickListener = textClickListener;
		this.typeface = typeface;
		this.url = url;
		this.drawable = drawable;
		this.isUnderlineText = isUnderlineText;
		this.strikethroughSpan = strikethroughSpan;
		this.backgroundColor = backgroundColor;
		this.spanWhatList = spanWhatList;
	}
	
	/**
	 * Each set bit in mask replaces one argument with null before delegating: 0x2 textColor, 0x4
	 * textSize, 0x8 textClickListener, 0x10 typeface, 0x20 url, 0x40 drawable, 0x80
	 * isUnderlineText, 0x100 strikethroughSpan, 0x200 backgroundColor, 0x400 spanWhatList. Bit 0x1
	 * is not checked, so text is always kept. For example, mask 0x6 with textColor 5 and textSize
	 * 14 yields both as null. The marker argument is not read.
	 */
	public SpanBean(String text, Integer textColor, Integer textSize, Function1 textClickListener, Integer typeface, Pair url, Drawable drawable, Boolean isUnderlineText, Boolean strikethroughSpan, Integer backgroundColor, List spanWhatList, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
		this(text, (mask & 2) != 0 ? null : textColor, (mask & 4) != 0 ? null : textSize, (mask & 8) != 0 ? null : textClickListener,
				(mask & 0x10) != 0 ? null : typeface, (mask & 0x20) != 0 ? null : url, (mask & 0x40) != 0 ? null : drawable,
				(mask & 0x80) != 0 ? null : isUnderlineText, (mask & 0x100) != 0 ? null : strikethroughSpan, (mask & 0x200) != 0 ? null : backgroundColor,
				(mask & 0x400) == 0 ? spanWhatList : null);
	}
	
	public final String getText() {
		return this.text;
	}
	
	/**
	 * setText is the only setter; the other values change by assigning their public fields
	 * directly.
	 */
	public final void setText(String text) {
		this.text = text;
	}
	
	public final Integer getTextColor() {
		return this.textColor;
	}
	
	public final Integer getTextSize() {
		return this.textSize;
	}
	
	public final Function1<View, Unit> getTextClickListener() {
		// Narrows the stored wildcard type to View for callers; the cast is unchecked, so it adds
		// no runtime check.
		return (Function1<View, Unit>) this.textClickListener;
	}
	
	public final Integer getTypeface() {
		return this.typeface;
	}
	
	public final Pair<String, View.OnClickListener> getUrl() {
		// Applies the same unchecked narrowing to the listener half of the pair.
		return (Pair<String, View.OnClickListener>) this.url;
	}
	
	public final Drawable getDrawable() {
		return this.drawable;
	}
	
	/**
	 * Returns the boxed flag, so callers must handle null separately from false before unboxing.
	 */
	public final Boolean isUnderlineText() {
		return this.isUnderlineText;
	}
	
	public final Boolean isStrikethroughSpan() {
		return this.strikethroughSpan;
	}
	
	public final Integer getBackgroundColor() {
		return this.backgroundColor;
	}
	
	public final List<CharacterStyle> getSpanWhatList() {
		return this.spanWhatList;
	}
	
	public String toString() {
		return "SpanBean(text=" + this.text + ", textColor=" + this.textColor + ", textSize=" + this.textSize + ", textClickListener=" + this.textClickListener + ", " + "typeface=" + this.typeface + ", url=" + this.url + ", drawable=" + this.drawable + ", isUnderlineText=" + this.isUnderlineText + ", strikethroughSpan=" + this.strikethroughSpan + ", backgroundColor=" + this.backgroundColor + ", spanWhatList=" + this.spanWhatList + ')';
	}
	
	public int hashCode() {
		// Starts from the text hash, or 0 for null, then for each later field multiplies the
		// running value by 31 and adds that field's hash, or 0 for null, in the same field order
		// that equals uses.
		int result = (this.text == null ? 0 : this.text.hashCode());
		int result1 = result * 31;
		Integer number = this.textColor;
		result1 = (result1 + (number == null ? 0 : number.hashCode())) * 31;
		number = this.textSize;
		result1 = (result1 + (number == null ? 0 : number.hashCode())) * 31;
		Function1<? super View, Unit> listener = this.textClickListener;
		result1 = (result1 + (listener == null ? 0 : listener.hashCode())) * 31;
		number = this.typeface;
		result1 = (result1 + (number == null ? 0 : number.hashCode())) * 31;
		Pair<String, ? extends View.OnClickListener> link = this.url;
		result1 = (result1 + (link == null ? 0 : link.hashCode())) * 31;
		Drawable image = this.drawable;
		result1 = (result1 + (image == null ? 0 : image.hashCode())) * 31;
		Boolean flag = this.isUnderlineText;
		result1 = (result1 + (flag == null ? 0 : flag.hashCode())) * 31;
		flag = this.strikethroughSpan;
		result1 = (result1 + (flag == null ? 0 : flag.hashCode())) * 31;
		number = this.backgroundColor;
		result1 = (result1 + (number == null ? 0 : number.hashCode())) * 31;
		List<CharacterStyle> spans = this.spanWhatList;
		return result1 + (spans == null ? 0 : spans.hashCode());
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SpanBean)) {
			return false;
		} else {
			SpanBean that = (SpanBean) other;
			// areEqual treats two nulls as equal and otherwise calls equals on the left value;
			// fields are checked in declaration order and the first mismatch returns false.
			if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text)) {
				return false;
			} else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.textColor, that.textColor)) {
				return false;
			} else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.textSize, that.textSize)) {
				return false;
			} else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.textClickListener, that.textClickListener)) {
				return false;
			} else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.typeface, that.typeface)) {
				return false;
			} else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, that.url)) {
				return false;
			} else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.drawable, that.drawable)) {
				return false;
			} else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.isUnderlineText, that.isUnderlineText)) {
				return false;
			} else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.strikethroughSpan, that.strikethroughSpan)) {
				return false;
			} else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.backgroundColor, that.backgroundColor)) {
				return false;
			} else {
				return kotlin.jvm.internal.Intrinsics.areEqual(this.spanWhatList, that.spanWhatList);
			}
		}
	}
}
