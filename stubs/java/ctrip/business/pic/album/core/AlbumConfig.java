/* Host stand-in: the host album's settings. Only the count limit changes what the stand-in album
   does; the look settings are kept for the caller. */
package ctrip.business.pic.album.core;

public class AlbumConfig {
    public enum AlbumTheme { BLUE }

    public enum ViewMode { IMG }

    private int maxCount = 1;
    private int maxImageFileSize;
    private AlbumTheme albumTheme;
    private ViewMode viewMode;
    private boolean white;
    private boolean clickSelect;

    public void showWhite() {
        white = true;
    }

    public void canClickSelect() {
        clickSelect = true;
    }

    public void setAlbumTheme(AlbumTheme theme) {
        albumTheme = theme;
    }

    public void showViewMode(ViewMode mode) {
        viewMode = mode;
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxImageFileSize(int size) {
        maxImageFileSize = size;
    }

    public int getMaxImageFileSize() {
        return maxImageFileSize;
    }
}
