/*
 * Checks under Robolectric that the generated R constants resolve to the expected resources and
 * values: names, strings, colours, dimension units, booleans, drawables, styles, and that every id
 * occurs in some layout. Each test reads from the shared application Resources held in the fields.
 */
package com.netease.mpay.oversea;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyFieldNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // getResourceName returns "package:type/entry", and each nested R class is named after its
        // resource type, so any constant pointing at another resource fails here.
        assertEquals("com.netease.mpay.oversea:" + type.getSimpleName() + "/" + field.getName(), res.getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void texts() {
    assertEquals("Cancel", res.getString(R.string.netease_mpay_oversea__confirm_cancel));
    assertEquals("(", res.getString(R.string.netease_mpay_oversea__open_paren));
  }

  @Test
  public void colours() {
    assertEquals(0xFF7F7F7F, res.getColor(R.color.netease_mpay_oversea__color_gray_7f, null));
    assertEquals(0x70000000, res.getColor(R.color.netease_mpay_oversea__color_black_transparent_70, null));
    assertEquals(0xFFFFFFFF, res.getColor(R.color.netease_mpay_oversea__button_font_01, null));
  }

  @Test
  public void dimensions() {
    TypedValue value = new TypedValue();
    res.getValue(R.dimen.netease_mpay_oversea__margin_10, value, true);
    assertEquals(TypedValue.COMPLEX_UNIT_DIP, value.getComplexUnit());
    // For a dimension, complexToFloat of the raw data gives the number as written in the resource,
    // here 10 in dip units, with no scaling by screen density.
    assertEquals(10, TypedValue.complexToFloat(value.data), 0);
    res.getValue(R.dimen.netease_mpay_oversea__text_12, value, true);
    assertEquals(TypedValue.COMPLEX_UNIT_SP, value.getComplexUnit());
    assertEquals(12, TypedValue.complexToFloat(value.data), 0);
  }

  @Test
  public void flags() {
    assertFalse(res.getBoolean(R.bool.netease_mpay_oversea__orientation_landscape));
  }

  @Test
  public void drawables() {
    // The cast requires the drawable to inflate as a ColorDrawable; colour 0 means all four ARGB
    // channels are zero.
    assertEquals(0, ((ColorDrawable) context.getDrawable(R.drawable.netease_mpay_oversea__ic_back)).getColor());
  }

  @Test
  public void styles() {
    // The style is passed as defStyleRes, so imeOptions come from the style alone, with no
    // attribute set and no theme attribute.
    EditText edit = new EditText(context, null, 0, R.style.NeteaseMpay_Login_Widget_EditText_ImeDone);
    assertEquals(EditorInfo.IME_ACTION_DONE, edit.getImeOptions());
    assertTrue(attribute(R.style.NeteaseMpay_Transparent, android.R.attr.windowIsTranslucent));
    assertTrue(attribute(R.style.unisdk_protocol_dialog, android.R.attr.windowIsFloating));
  }

  /**
   * Returns true only when the style, applied to a fresh theme, defines the attribute with a
   * non-zero value, as a boolean true resolves to.
   */
  private boolean attribute(int theme, int attr) {
    Resources.Theme t = res.newTheme();
    // force is true, so the style's values replace anything the new theme already holds for the
    // same attributes.
    t.applyStyle(theme, true);
    TypedValue value = new TypedValue();
    return t.resolveAttribute(attr, value, true) && value.data != 0;
  }

  @Test
  public void layouts() throws Exception {
    List<View> views = new ArrayList<>();
    for (Field field : R.layout.class.getFields()) {
      // With attachToRoot true, inflate returns the FrameLayout wrapper, so each stored view is a
      // parent holding one inflated layout.
      views.add(LayoutInflater.from(context).inflate(field.getInt(null), new FrameLayout(context), true));
    }
    // Each R.id constant must be found in at least one inflated layout; the field name is the
    // failure message, naming the id that is never used.
    for (Field field : R.id.class.getFields()) {
      boolean found = false;
      for (View view : views) {
        found |= view.findViewById(field.getInt(null)) != null;
      }
      assertTrue(field.getName(), found);
    }
  }
}
