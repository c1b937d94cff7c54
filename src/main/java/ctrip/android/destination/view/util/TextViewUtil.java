/*
 * Has only a private constructor, so no instances can be made.
 */
package ctrip.android.destination.view.util;

public class TextViewUtil
{
  private TextViewUtil()
  {
  }
}
