/*
 * Inflates one app layout under Robolectric and prints its view tree to standard output, one view
 * per line with its class name and id name. The layout is picked by the "layout" system property,
 * falling back to netease_mpay_oversea__title_bar.
 */
package com.netease.mpay.oversea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void printLayout() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The property value must match a field name of R.layout exactly, or getField throws
    // NoSuchFieldException and the test fails.
    int layout = R.layout.class.getField(System.getProperty("layout", "netease_mpay_oversea__title_bar")).getInt(null);
    // A parent is passed so the root's layout params are built, but attachToRoot is false, so the
    // printed tree starts at the layout's own root.
    print(LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false), "");
  }

  private static void print(View view, String indent) {
    // Views with no id print as the bare class name, e.g. "TextView"; otherwise the entry name
    // follows after one space.
    String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
    System.out.println(indent + view.getClass().getSimpleName() + id);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
