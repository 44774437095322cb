/*
 * Immutable pair of a search-result business and the position it holds in its list.
 */
package ir.telraro.android.business;

import kotlin.jvm.internal.Intrinsics;

import ir.telraro.android.model.OldSearchResult;

public final class SimilarBusiness {
  private final OldSearchResult.OldSearchResultBusiness oldOldSearchResultBusiness;
  private final int positionOnList;

  /**
   * The business must not be null; the position is stored as given, with no range check.
   */
  public SimilarBusiness(final OldSearchResult.OldSearchResultBusiness oldSearchResultBusiness, final int positionOnList) {
    super();
    Intrinsics.checkParameterIsNotNull(oldSearchResultBusiness, "oldOldSearchResultBusiness");
    this.oldOldSearchResultBusiness = oldSearchResultBusiness;
    this.positionOnList = positionOnList;
  }

  public final OldSearchResult.OldSearchResultBusiness getOldOldSearchResultBusiness() {
    return this.oldOldSearchResultBusiness;
  }

  public final int getPositionOnList() {
    return this.positionOnList;
  }
}
