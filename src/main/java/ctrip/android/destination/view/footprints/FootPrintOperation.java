/*
 * Operations on the browsing history that FootPrintManager implements: adding, removing by
 * position or by entry, clearing, finding by display text and listing every entry.
 */
package ctrip.android.destination.view.footprints;

import java.util.List;

public interface FootPrintOperation {

    void addFootPrint(FootPrintModel footPrint);

    void addFootPrint(FootPrintType footPrintType, String displayContent, String subTitle, String jumpSchema);

    void removeFootPrint(int index);

    void removeFootPrint(FootPrintModel footPrint);

    void clearFootPrints();

    FootPrintModel findFootPrint(String displayContent);

    List<FootPrintModel> listAllFootPrints();

}
