/*
 * Null-tolerant static helpers for views: they find the hosting activity or fragment, set text,
 * clicks, visibility and compound icons, convert dp and sp to pixels, wire search and text-change
 * listeners on EditText, and test scroll edges. Most helpers take a nullable receiver and do
 * nothing, or return false or null, when it is null. setTextFromSpanBean builds styled text from a
 * list of SpanBean entries and applies each style through applySpan, which spans the bean's own
 * text length. Two unit families exist: dpToPx and spToPx use AdapterHolder's adapted density,
 * while dp2Px uses the receiver's DisplayMetrics as found by requireDisplayMetrics. Icons flow
 * from setIconRes$default to setIconRes to setIcon, and searches from onSearch to
 * setOnSearchAction, whose listener calls handleEditorAction.
 */
package com.calvitec.mvvm.utils.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.mvvm.MvvmConfig;
import app.mvvm.MvvmManager;
import app.mvvm.ui.SingleClickListener;
import app.screen.AdapterHolder;
import app.ui.util.ResourceKt;
import app.ui.util.SpanBean;
import app.ui.util.UiKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ViewExtFunKt {

   /**
    * Returns null for a null view, a view without a context, a plain Activity that is not an
    * AppCompatActivity, or a wrapper whose direct base is not an AppCompatActivity.
    */
   public static final AppCompatActivity getActivity(View $this$activity) {
      Object activity = null;
      Context mC;
      if($this$activity == null) {
         mC = null;
      } else {
         mC = $this$activity.getContext();
      }

      if(mC != null) {
         Object it;
         // Unwraps a single ContextWrapper level to reach the hosting activity
         if(!(mC instanceof Activity) && mC instanceof ContextWrapper) {
            it = ((ContextWrapper)mC).getBaseContext();
            if(it == null || it instanceof AppCompatActivity) {
               activity = it;
            }
         } else {
            it = mC;
            if(it instanceof AppCompatActivity) {
               activity = it;
            }
         }

         activity = (Activity)activity;
      }

      return (AppCompatActivity)activity;
   }

   /**
    * Finds the fragment whose view hierarchy contains this view. When the view is not inside a
    * fragment, FragmentManager.findFragment throws; the error is swallowed and null returned, with
    * the stack trace printed only when MVVM logging is enabled. The result is cast to F without a
    * runtime check.
    */
   public static final <F extends Fragment> F findFragment(View $this$findFragment) {
      Intrinsics.checkNotNullParameter($this$findFragment, "<this>");

      Fragment fragment;
      try {
         fragment = FragmentManager.findFragment($this$findFragment);
      } catch (Throwable error) {
         if(MvvmConfig.instance.getLoggingEnabled()) {
            error.printStackTrace();
         }

         fragment = null;
      }

      return (F)fragment;
   }

   /**
    * Resolves the colour resource through ResourceKt.getResColor, using the view as the resource
    * source; a null view is ignored.
    */
   public static final void setTextResColor(TextView $this$setTextResColor, int colorRes) {
      if($this$setTextResColor != null) {
         $this$setTextResColor.setTextColor(ResourceKt.getResColor($this$setTextResColor, colorRes));
      }

   }

   public static final void setTextFrom(TextView $this$setText, CharSequence str) {
      if($this$setText != null) {
         $this$setText.setText(str);
      }

   }

   /**
    * Mask bit 1 replaces clickSpace with null before delegating; marker is not used.
    */
   public static void setOnSingleClick(View view, Long clickSpace, Function1 onSingleClick, int mask, Object marker) {
      setOnSingleClick(view, (mask & 1) != 0 ? null : clickSpace, onSingleClick);
   }

   /**
    * A null callback removes the click listener instead of installing a SingleClickListener;
    * clickSpace is passed on unchanged, possibly null.
    */
   public static final void setOnSingleClick(View $this$setOnSingleClick, Long clickSpace, Function1<? super View, Unit> onSingleClick) {
      if($this$setOnSingleClick != null) {
         $this$setOnSingleClick.setOnClickListener(onSingleClick == null ? null : new SingleClickListener(clickSpace, onSingleClick));
      }

   }

   /**
    * Walks textList in order and skips beans with null text. For each remaining bean it builds one
    * SpannableStringBuilder with that bean's styles, then appends it to the result, which is
    * finally set on the view. With a null receiver nothing happens, but textList must still be
    * non-null.
    */
   public static final void setTextFromSpanBean(final TextView $this$setTextFromSpanBean, List<SpanBean> textList) {
      Intrinsics.checkNotNullParameter(textList, "textList");
      if($this$setTextFromSpanBean != null) {
         final SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

         for(final SpanBean spanBean : textList) {
            if(spanBean.getText() != null) {
               final SpannableStringBuilder text = new SpannableStringBuilder(spanBean.getText());
               Pair<String, View.OnClickListener> urlClick = spanBean.getUrl();
               if(urlClick != null) {
                  final String clickUrl = urlClick.getFirst();
                  if(clickUrl != null) {
                     // URLSpan and ClickableSpan only receive taps when LinkMovementMethod is
                     // installed, so it is set whenever a URL or a click listener is present.
                     $this$setTextFromSpanBean.setMovementMethod(LinkMovementMethod.getInstance());
                     ViewExtFunKt.applySpan(text, new URLSpan(clickUrl) {
                        @Override
                        public void onClick(View widget) {
                           Intrinsics.checkNotNullParameter(widget, "widget");
                           // The bean's URL pair is read again at tap time, so a listener set on
                           // the bean later still applies; without a listener the captured URL
                           // opens through UiKt.goToWeb.
                           Pair<String, View.OnClickListener> click = spanBean.getUrl();
                           View.OnClickListener listener;
                           if(click == null) {
                              listener = null;
                           } else {
                              listener = click.getSecond();
                           }

                           if(listener == null) {
                              Context context = widget.getContext();
                              Intrinsics.checkNotNullExpressionValue(context, "widget.context");
                              UiKt.goToWeb(context, clickUrl);
                           } else {
                              listener.onClick(widget);
                           }

                        }
                     }, spanBean);
                  }
               }

               Drawable drawable = spanBean.getDrawable();
               if(drawable != null) {
                  // ImageSpan draws the drawable within its bounds, so they are set to the
                  // intrinsic size first; the 1 passed below is
                  // DynamicDrawableSpan.ALIGN_BASELINE.
                  drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                  ImageSpan imageSpan = new ImageSpan(drawable, 1);
                  // Replaces the bean's text with a one-character placeholder for the image to
                  // cover. Because applySpan measures the bean's text, every later span for this
                  // bean covers that single character, and the bean still holds "0" after the call
                  // returns.
                  spanBean.setText("0");
                  text.clear();
                  text.append(spanBean.getText());
                  ViewExtFunKt.applySpan(text, imageSpan, spanBean);
               }

               // A clickable bean gets a ClickableSpan that also carries its colour and underline,
               // so the separate ForegroundColorSpan is added only in the else branch.
               if(spanBean.getTextClickListener() != null) {
                  final Function1<? super View, Unit> click = spanBean.getTextClickListener();
                  if(click != null) {
                     $this$setTextFromSpanBean.setMovementMethod(LinkMovementMethod.getInstance());
                     ViewExtFunKt.applySpan(text, new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                           Intrinsics.checkNotNullParameter(widget, "widget");
                           click.invoke(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                           Intrinsics.checkNotNullParameter(ds, "ds");
                           // super applies the link colour and an underline; the bean's colour and
                           // underline, when set, are written afterwards and so take precedence.
                           super.updateDrawState(ds);
                           Number textColor = spanBean.getTextColor();
                           if(textColor != null) {
                              ds.setColor(textColor.intValue());
                           }

                           Boolean underline = spanBean.isUnderlineText();
                           if(underline != null) {
                              ds.setUnderlineText(underline);
                           }

                        }
                     }, spanBean);
                  }
               } else {
                  Number textColor = spanBean.getTextColor();
                  if(textColor != null) {
                     int color = textColor.intValue();
                     ViewExtFunKt.applySpan(text, new ForegroundColorSpan(color) {
                        @Override
                        public void updateDrawState(TextPaint textPaint) {
                           Intrinsics.checkNotNullParameter(textPaint, "textPaint");
                           // Underline is changed only when the bean sets it; otherwise the paint
                           // keeps its current setting.
                           super.updateDrawState(textPaint);
                           Boolean underline = spanBean.isUnderlineText();
                           if(underline != null) {
                              textPaint.setUnderlineText(underline);
                           }

                        }
                     }, spanBean);
                  }
               }

               Number textSize = spanBean.getTextSize();
               if(textSize != null) {
                  int size = textSize.intValue();
                  // The true flag makes the size a dip value, so a bean size of 14 is scaled by
                  // the display density before drawing.
                  ViewExtFunKt.applySpan(text, new AbsoluteSizeSpan(size, true), spanBean);
               }

               Number typeface = spanBean.getTypeface();
               if(typeface != null) {
                  int style = typeface.intValue();
                  // The value goes to StyleSpan unchanged, so it must be a Typeface style constant
                  // such as Typeface.BOLD.
                  ViewExtFunKt.applySpan(text, new StyleSpan(style), spanBean);
               }

               // Comparing with Boolean true makes a null flag count as false.
               if(Intrinsics.areEqual(spanBean.isStrikethroughSpan(), Boolean.valueOf(true))) {
                  ViewExtFunKt.applySpan(text, new StrikethroughSpan(), spanBean);
               }

               Number backgroundColor = spanBean.getBackgroundColor();
               if(backgroundColor != null) {
                  int bgColor = backgroundColor.intValue();
                  ViewExtFunKt.applySpan(text, new BackgroundColorSpan(bgColor), spanBean);
               }

               Iterable<?> styles = spanBean.getSpanWhatList();
               if(styles != null) {
                  for(Object style : styles) {
                     // Each element is cast to CharacterStyle, so an element of any other type
                     // throws ClassCastException here.
                     ViewExtFunKt.applySpan(text, (CharacterStyle)style, spanBean);
                  }
               }

               // Appending copies the spans from text into the result at the current end, so each
               // bean's styles stay on its own segment.
               stringBuilder.append(text);
            }
         }

         $this$setTextFromSpanBean.setText(stringBuilder);
         // A transparent highlight colour hides the highlight LinkMovementMethod
         // draws when a span is tapped.
         $this$setTextFromSpanBean.setHighlightColor(Color.TRANSPARENT);
      }

   }

   /**
    * Spans over 0 until the bean's text length, not the builder's length. The span is exclusive
    * at both ends, so text inserted at the end does not take the style. Null text adds no
    * span.
    */
   public static final void applySpan(SpannableStringBuilder $this$applySpan, CharacterStyle what, SpanBean spanBean) {
      String text = spanBean.getText();
      if(text != null) {
         $this$applySpan.setSpan(what, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

   }

   /**
    * Sets GONE only if the view isn't already gone.
    */
   public static final void makeGone(View $this$makeGone) {
      if($this$makeGone != null) {
         if($this$makeGone.getVisibility() != View.GONE) {
            $this$makeGone.setVisibility(View.GONE);
         }

      }
   }

   /**
    * true makes the view VISIBLE; false makes it GONE, so it gives up its layout space.
    */
   public static final void setGone(View $this$setGone, boolean visible) {
      if($this$setGone != null) {
         if(visible) {
            makeVisible($this$setGone);
         } else {
            makeGone($this$setGone);
         }
      }

   }

   /**
    * true makes the view VISIBLE; false makes it INVISIBLE, so it keeps its layout space.
    */
   public static final void setInvisible(View $this$setInvisible, boolean visible) {
      if($this$setInvisible != null) {
         if(visible) {
            makeVisible($this$setInvisible);
         } else {
            makeInvisible($this$setInvisible);
         }
      }

   }

   /**
    * Sets VISIBLE only if the view isn't already visible.
    */
   public static final void makeVisible(View $this$makeVisible) {
      if($this$makeVisible != null) {
         if($this$makeVisible.getVisibility() != View.VISIBLE) {
            $this$makeVisible.setVisibility(View.VISIBLE);
         }

      }
   }

   /**
    * Sets INVISIBLE only if needed; the view keeps its layout space.
    */
   public static final void makeInvisible(View $this$makeInvisible) {
      if($this$makeInvisible != null) {
         if($this$makeInvisible.getVisibility() != View.INVISIBLE) {
            $this$makeInvisible.setVisibility(View.INVISIBLE);
         }

      }
   }

   /**
    * INVISIBLE, GONE and a null view all count as not visible; only the view's own flag is read,
    * not its parents'.
    */
   public static final boolean isVisible(View $this$isVisible) {
      return $this$isVisible != null && $this$isVisible.getVisibility() == View.VISIBLE;
   }

   /**
    * Multiplies by AdapterHolder's adapted density and truncates toward zero: 3 dp at a density of
    * 2.75 gives 8.25, returned as 8.
    */
   public static final int dpToPxInt(int $this$dpToPxInt) {
      return (int)(($this$dpToPxInt) * AdapterHolder.INSTANCE.getAdaptDensity());
   }

   /**
    * Uses the adapted scaled density, so at 3.0 a 12 sp value gives 36.0 px.
    */
   public static final float spToPxFloat(float $this$spToPxFloat) {
      return AdapterHolder.INSTANCE.getAdaptScaledDensity() * ($this$spToPxFloat);
   }

   public static final float dpToPxFloat(float $this$dpToPxFloat) {
      return AdapterHolder.INSTANCE.getAdaptDensity() * ($this$dpToPxFloat);
   }

   /**
    * This and the next two helpers only forward to the adapted-density conversions above.
    */
   public static final int intDpToPx(int $this$intDpToPx) {
      return dpToPxInt($this$intDpToPx);
   }

   public static final float floatDpToPx(float $this$floatDpToPx) {
      return dpToPxFloat($this$floatDpToPx);
   }

   public static final float floatSpToPx(float $this$floatSpToPx) {
      return spToPxFloat($this$floatSpToPx);
   }

   /**
    * Uses the receiver's display metrics, unlike dpToPxFloat, which uses
    * AdapterHolder's adapted density.
    */
   public static final float dp2PxFloat(Object $this$dp2PxFloat, float value) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, requireDisplayMetrics($this$dp2PxFloat));
   }

   /**
    * Truncates like dpToPxInt: 5 dp at a display density of 1.5 gives 7.5, returned as 7.
    */
   public static final int dp2PxInt(Object $this$dp2PxInt, int value) {
      return (int)dp2PxFloat($this$dp2PxInt, (float)value);
   }

   /**
    * Tests the receiver's type in the order Context, View, Fragment, PopupWindow. Any other value,
    * including null, falls back to the application's resources from MvvmManager.getApp(), and so
    * does a PopupWindow without a content view. A Fragment must be attached, since
    * Fragment.getResources throws otherwise.
    */
   public static final DisplayMetrics requireDisplayMetrics(Object $this$requireDisplayMetrics) {
      DisplayMetrics displayMetrics;
      if($this$requireDisplayMetrics instanceof Context) {
         displayMetrics = ((Context)$this$requireDisplayMetrics).getResources().getDisplayMetrics();
         Intrinsics.checkNotNullExpressionValue(displayMetrics, "{\n            this.resou\u2026.displayMetrics\n        }");
      } else if($this$requireDisplayMetrics instanceof View) {
         displayMetrics = ((View)$this$requireDisplayMetrics).getResources().getDisplayMetrics();
         Intrinsics.checkNotNullExpressionValue(displayMetrics, "{\n            this.resou\u2026.displayMetrics\n        }");
      } else if($this$requireDisplayMetrics instanceof Fragment) {
         displayMetrics = ((Fragment)$this$requireDisplayMetrics).getResources().getDisplayMetrics();
         Intrinsics.checkNotNullExpressionValue(displayMetrics, "{\n            this.resou\u2026.displayMetrics\n        }");
      } else if($this$requireDisplayMetrics instanceof PopupWindow) {
         View contentView = ((PopupWindow)$this$requireDisplayMetrics).getContentView();
         Resources resources;
         if(contentView == null) {
            resources = null;
         } else {
            resources = contentView.getResources();
         }

         displayMetrics = (resources == null ? MvvmManager.getApp().getResources() : resources).getDisplayMetrics();
         Intrinsics.checkNotNullExpressionValue(displayMetrics, "{\n            (this.cont\u2026.displayMetrics\n        }");
      } else {
         displayMetrics = MvvmManager.getApp().getResources().getDisplayMetrics();
         Intrinsics.checkNotNullExpressionValue(displayMetrics, "{\n            app.resour\u2026.displayMetrics\n        }");
      }

      return displayMetrics;
   }

   /**
    * Inflates with the group as parent so the layout's root params are resolved against it. With
    * isAttach true the group now holds the view, and, as with LayoutInflater, the returned view is
    * the group itself rather than the inflated root.
    */
   public static final View inflateView(ViewGroup $this$inflateView, int id, boolean isAttach) {
      Intrinsics.checkNotNullParameter($this$inflateView, "<this>");
      View view = LayoutInflater.from($this$inflateView.getContext()).inflate(id, $this$inflateView, isAttach);
      Intrinsics.checkNotNullExpressionValue(view, "from(this.context).inflate(id, this, isAttach)");
      return view;
   }

   /**
    * Mask bit 2 defaults dirGravity to START. Mask bit 4 defaults the padding to -1,
    * which leaves the current drawable padding unchanged.
    */
   public static void setIconRes$default(TextView view, Integer drawableRes, int dirGravity, int drawablePaddingDip, int mask, Object marker) {
      if((mask & 2) != 0) {
         dirGravity = Gravity.START;
      }

      if((mask & 4) != 0) {
         drawablePaddingDip = -1;
      }

      setIconRes(view, drawableRes, dirGravity, drawablePaddingDip);
   }

   /**
    * A null resource id clears all four compound drawables instead of loading anything.
    */
   @SuppressLint({"RtlHardcoded"})
   public static final void setIconRes(TextView $this$setIconRes, Integer drawableRes, int dirGravity, int drawablePaddingDip) {
      if($this$setIconRes != null) {
         if(drawableRes == null) {
            $this$setIconRes.setCompoundDrawables(null, null, null, null);
         } else {
            Drawable drawable = ResourceKt.getResDrawable($this$setIconRes.getContext(), drawableRes);
            setIcon($this$setIconRes, drawable, dirGravity, drawablePaddingDip);
         }
      }

   }

   /**
    * setCompoundDrawables uses the drawable's current bounds, so they are set to the intrinsic
    * size here. A negative padding leaves the existing drawable padding as it is. Each call
    * replaces all four positions, so only one icon shows at a time.
    */
   public static final void setIcon(TextView $this$setIcon, Drawable icon, int dirGravity, int drawablePaddingDip) {
      if($this$setIcon == null) {
         return;
      }

      if(icon == null) {
         $this$setIcon.setCompoundDrawables(null, null, null, null);
      } else {
         icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
         if(drawablePaddingDip >= 0) {
            $this$setIcon.setCompoundDrawablePadding(dpToPxInt(drawablePaddingDip));
         }

         // LEFT and every unlisted value, including START, put the icon on the left
         // in any layout direction. RIGHT and END put it on the right, TOP
         // above and BOTTOM below. Combined gravities such as TOP|START match no case and
         // also go left.
         switch(dirGravity) {
         case Gravity.LEFT:
         default:
            $this$setIcon.setCompoundDrawables(icon, null, null, null);
            break;
         case Gravity.RIGHT:
         case Gravity.END:
            $this$setIcon.setCompoundDrawables(null, null, icon, null);
            break;
         case Gravity.TOP:
            $this$setIcon.setCompoundDrawables(null, icon, null, null);
            break;
         case Gravity.BOTTOM:
            $this$setIcon.setCompoundDrawables(null, null, null, icon);
         }
      }

   }

   /**
    * Adds a watcher rather than replacing one, so repeated calls stack callbacks that each run
    * after every change; only afterTextChanged forwards to the callback.
    */
   public static final void addAfterTextChangedListener(EditText $this$addAfterTextChangedListener, final Function1<? super Editable, Unit> onAfterTextChanged) {
      Intrinsics.checkNotNullParameter(onAfterTextChanged, "onAfterTextChanged");
      if($this$addAfterTextChangedListener != null) {
         $this$addAfterTextChangedListener.addTextChangedListener((TextWatcher)(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
               onAfterTextChanged.invoke(s);
            }
         }));
      }

   }

   /**
    * Mask bit 1 sets isHideKeyboard to true when the caller omitted it.
    */
   public static void onSearch(EditText view, boolean isHideKeyboard, Function1 search, int mask, Object marker) {
      if((mask & 1) != 0) {
         isHideKeyboard = true;
      }

      onSearch(view, isHideKeyboard, search);
   }

   public static final void onSearch(EditText $this$onSearch, boolean isHideKeyboard, Function1<? super String, Unit> search) {
      Intrinsics.checkNotNullParameter(search, "search");
      // 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard shows a search key and
      // handleEditorAction matches that action id.
      setOnSearchAction($this$onSearch, 3, isHideKeyboard, search);
   }

   public static final void setOnSearchAction(final EditText $this$setOnSearchAction, final int imeOptions, final boolean isHideKeyboard, final Function1<? super String, Unit> search) {
      Intrinsics.checkNotNullParameter(search, "search");
      if($this$setOnSearchAction != null) {
         $this$setOnSearchAction.setImeOptions(imeOptions);
      }

      if($this$setOnSearchAction != null) {
         // Single-line mode lets the keyboard show the action key instead of a newline key.
         $this$setOnSearchAction.setSingleLine();
      }

      if($this$setOnSearchAction != null) {
         // Replaces any earlier editor-action listener on this field.
         $this$setOnSearchAction.setOnEditorActionListener((view, actionId, event) -> ViewExtFunKt.handleEditorAction(imeOptions, $this$setOnSearchAction, isHideKeyboard, search, view, actionId, event));
      }

   }

   /**
    * Runs the search with the text of v, the view that raised the action, after hiding the
    * keyboard when that was requested and the field's context is an Activity. Every action id is
    * reported as handled, so non-matching actions are consumed without running a search.
    */
   public static final boolean handleEditorAction(int $imeOptions, EditText $this_setOnSearchAction, boolean $isHideKeyboard, Function1 $search, TextView v, int actionId, KeyEvent event) {
      Intrinsics.checkNotNullParameter($search, "$search");
      boolean handled;
      if(actionId == $imeOptions) {
         Context mC = $this_setOnSearchAction.getContext();
         if($isHideKeyboard && mC instanceof Activity) {
            UiKt.hiddenKeyboard((Activity)mC);
         }

         $search.invoke(v.getText().toString());
         handled = true;
      } else {
         handled = true;
      }

      return handled;
   }

   public static final void addPhoneNumberFormatting(EditText $this$addPhoneNumberFormatting) {
      if($this$addPhoneNumberFormatting != null) {
         // The platform watcher formats the number as it is typed, following the current locale's
         // rules; repeated calls add further watchers.
         $this$addPhoneNumberFormatting.addTextChangedListener((TextWatcher)(new PhoneNumberFormattingTextWatcher()));
      }

   }

   public static final boolean isScrolledToTop(View $this$isScrolledToTop) {
      if($this$isScrolledToTop == null) {
         return false;
      } else {
         // XOR with true negates the check. A null view is never at the top, and a view that
         // cannot scroll at all reports true here and in isScrolledToBottom.
         return $this$isScrolledToTop.canScrollVertically(-1) ^ true;
      }
   }

   public static final boolean isScrolledToBottom(View $this$isScrolledToBottom) {
      if($this$isScrolledToBottom == null) {
         return false;
      } else {
         return $this$isScrolledToBottom.canScrollVertically(1) ^ true;
      }
   }

   public static final boolean isScrolledToStart(View $this$isScrolledToStart) {
      if($this$isScrolledToStart == null) {
         return false;
      } else {
         // -1 checks leftward and 1 rightward; the null and non-scrollable rules match the
         // vertical checks.
         return $this$isScrolledToStart.canScrollHorizontally(-1) ^ true;
      }
   }

   public static final boolean isScrolledToEnd(View $this$isScrolledToEnd) {
      if($this$isScrolledToEnd == null) {
         return false;
      } else {
         return $this$isScrolledToEnd.canScrollHorizontally(1) ^ true;
      }
   }

   /**
    * Looks up the fragment hosted by this container in the parent fragment's child manager, using
    * the container's id; a null container or null parent fragment gives null.
    */
   public static final <F extends Fragment> F getBindFragment(FragmentContainerView $this$bindFragment, Fragment parentFragment) {
      if($this$bindFragment == null) {
         return null;
      } else {
         FragmentManager fm = parentFragment == null?null:parentFragment.getChildFragmentManager();
         return findFragmentById(fm, $this$bindFragment.getId());
      }
   }

   /**
    * A null manager or an id with no fragment gives null; the instanceof test only filters out
    * null, and F itself is not checked at runtime.
    */
   public static final <F extends Fragment> F findFragmentById(FragmentManager $this$findFragmentById, int id) {
      Fragment fragment;
      if($this$findFragmentById == null) {
         fragment = null;
      } else {
         fragment = $this$findFragmentById.findFragmentById(id);
      }

      return fragment instanceof Fragment ? (F)fragment : null;
   }
}
