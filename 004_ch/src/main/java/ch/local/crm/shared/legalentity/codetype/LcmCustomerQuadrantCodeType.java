/*
 * Code type with four customer quadrants, each a nested code whose Uid is built from its ID and
 * this code type's class. A static helper lists the quadrant Uids minus any given ones, in a fixed
 * order.
 */
package ch.local.crm.shared.legalentity.codetype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The quadrant of a customer: customer of ZalmeRex, of search.ch, of both, or only a potential
 * customer.
 */
public class LcmCustomerQuadrantCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 130979L;

  /**
   * All quadrants except the given ones.
   */
  public static List<Uid> getAllCustomerQuadrantsExcept(Uid... excluded) {
    // Builds a new mutable ArrayList on each call, so callers may change the result; the order is
    // that of the four codes listed here.
    List<Uid> all = new ArrayList<Uid>(Arrays.asList(ZalmeRexSearchChCustomerCode.UID, ZalmeRexCustomerCode.UID, SearchChCustomerCode.UID, PotentialCode.UID));
    // A null array excludes nothing, and a call with no arguments passes an empty array, so all
    // four Uids are returned. removeAll compares with Uid equals: excluding PotentialCode.UID
    // leaves three entries, and excluding a Uid that is not in the list leaves all four.
    if (excluded != null) {
      all.removeAll(Arrays.asList(excluded));
    }
    return all;
  }

  public static class ZalmeRexSearchChCustomerCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 130980L;
    public static final Uid UID = Uid.create(ID, LcmCustomerQuadrantCodeType.class);
  }

  public static class ZalmeRexCustomerCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 130981L;
    public static final Uid UID = Uid.create(ID, LcmCustomerQuadrantCodeType.class);
  }

  public static class SearchChCustomerCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 130982L;
    public static final Uid UID = Uid.create(ID, LcmCustomerQuadrantCodeType.class);
  }

  public static class PotentialCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 130983L;
    public static final Uid UID = Uid.create(ID, LcmCustomerQuadrantCodeType.class);
  }
}
