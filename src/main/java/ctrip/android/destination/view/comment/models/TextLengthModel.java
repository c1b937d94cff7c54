/*
 * Holds a visibility code and a text, both settable; the code starts at -1, outside the codes
 * listed beside it, until setVisibility is called.
 */
package ctrip.android.destination.view.comment.models;

public class TextLengthModel {
    int isVisible = -1;  //0-visible 4-invisible 8-gone
    CharSequence textContent = "";

    public int getVisibility() {
        return isVisible;
    }

    public void setVisibility(int visibility) {
        isVisible = visibility;
    }

    public CharSequence getTextContent() {
        return textContent;
    }

    public void setTextContent(CharSequence textContent) {
        this.textContent = textContent;
    }

}
