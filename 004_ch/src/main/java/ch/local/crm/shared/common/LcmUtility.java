package ch.local.crm.shared.common;

import ch.local.crm.shared.common.validation.IValidationError;
import ch.local.crm.shared.company.codetype.LcmCompanyVarietyCodeType;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared by server and client code.
 */
public final class LcmUtility {

  private LcmUtility() {
  }

  /**
   * Formats a point in time as "yyyy-MM-dd HH:mm:ss.SSS"; null gives null.
   */
  public static String formatTimestamp(Date d) {
    if (d == null) {
      return null;
    }
    // A new formatter per call because SimpleDateFormat is not thread-safe. It uses the default
    // zone.
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(d);
  }

  /**
   * Formats a duration in nanoseconds as milliseconds with three decimals, e.g. 1234567 gives
   * "1.235".
   */
  public static String formatNanos(long nanos) {
    // Locale.ROOT keeps "." as the decimal separator whatever the default locale is.
    return String.format(Locale.ROOT, "%.3f", nanos / 1000000d);
  }

  /**
   * The icon id of a company: "company" plus the variety (group, enterprise, branch, sole
   * proprietorship from the variety codes 109935, 109936, 109937, 116827), plus "_advised" when it
   * has an advisory status.
   */
  public static String getCompanyIcon(Uid advisoryStatusUid, Uid companyVarietyUid) {
    String icon = "company";
    // A missing variety becomes 0. Comparing it with the Long ids unboxes them, so values are
    // compared, not references.
    long variety = companyVarietyUid != null ? companyVarietyUid.longValue() : 0L;
    if (variety == LcmCompanyVarietyCodeType.EnterpriseCode.ID) {
      icon += "_group";
    }
    else if (variety == LcmCompanyVarietyCodeType.BranchCode.ID) {
      icon += "_branch";
    }
    else if (variety == LcmCompanyVarietyCodeType.SoleProprietorshipCode.ID) {
      icon += "_sole";
    }
    // Only whether an advisory status is set counts, not its value, e.g. a branch with one gives
    // "company_branch_advised".
    return advisoryStatusUid != null ? icon + "_advised" : icon;
  }

  /**
   * The time of day of the date: the same time on 1970-01-01 (local time), so two results compare
   * by time of day; null gives null.
   */
  public static Date truncTime(Date d) {
    if (d == null) {
      return null;
    }
    java.util.Calendar c = java.util.Calendar.getInstance();
    c.setTime(d);
    // Only year, month and day change; hours down to milliseconds stay as they were, in the
    // default zone.
    c.set(1970, java.util.Calendar.JANUARY, 1);
    return c.getTime();
  }

  /**
   * Whether a receipt (from Abacus or not) comes from the billing system in use.
   */
  public static boolean isReceiptFromActualBillingSystem(boolean isAbacusReceipt) {
    // An unset parameter compares as not equal, so the first system counts as not in use.
    boolean abacusInUse = ch.local.crm.shared.core.configuration.parameter.LcmBillingSystemCodeType.AbacusCode.UID.equals(
        com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS.getValue(ch.local.crm.shared.core.configuration.parameter.LcmBillingSystemParameter.class));
    // True when the two flags agree: a receipt of that system while it is in use, or any other
    // receipt while it is not.
    return isAbacusReceipt == abacusInUse;
  }

  /**
   * The message for a receipt that does not come from the billing system in use.
   */
  public static String errorMsgReceiptNotFromActualBillingSystem(boolean isAbacusReceipt) {
    return "The receipt comes from " + (isAbacusReceipt ? "Abacus" : "Samba") + ", which is not the billing system in use; it cannot be changed here.";
  }

  /**
   * Whether the code parent is the code child or one of its ancestors (in child's code type).
   */
  public static boolean isParentOf(Uid parent, Uid child) {
    if (parent == null || child == null) {
      return false;
    }
    // Walks from the child up through its parent codes. If the registry gives no code, the loop is
    // skipped.
    org.eclipse.scout.rt.shared.services.common.code.ICode<Uid> c = com.drasavo.crm.shared.core.configuration.code.CodeTypeRegistry.getCode(child);
    while (c != null) {
      if (parent.equals(c.getId())) {
        return true;
      }
      c = c.getParentCode();
    }
    // Reached when no code on the chain matched, e.g. for a uid the registry does not know.
    return parent.equals(child);
  }

  /**
   * Orders uids by their position in the given order; uids not in it come after those, in their
   * natural order.
   */
  public static Comparator<Uid> newListComparator(Uid[] order) {
    // Arrays.asList wraps the array without copying, so later changes to the array change the
    // ordering.
    final List<Uid> list = Arrays.asList(order);
    return new Comparator<Uid>() {
      @Override
      public int compare(Uid a, Uid b) {
        // indexOf uses equals, and for a repeated uid the first position wins.
        int ia = list.indexOf(a);
        int ib = list.indexOf(b);
        if (ia < 0 && ib < 0) {
          // Only here, when both uids are unlisted, is compareTo used, so a null uid throws here.
          return a.compareTo(b);
        }
        // An unlisted uid counts as MAX_VALUE, e.g. with order {X, Y}: Y (1) comes before any
        // unlisted uid.
        return Integer.compare(ia < 0 ? Integer.MAX_VALUE : ia, ib < 0 ? Integer.MAX_VALUE : ib);
      }
    };
  }

  /**
   * The messages of the errors, one per line (empty for none).
   */
  public static String concatErrorMessages(Collection<IValidationError> errors) {
    StringBuilder sb = new StringBuilder();
    // A null collection throws NullPointerException; a null message is appended as "null".
    for (IValidationError e : errors) {
      if (sb.length() > 0) {
        sb.append("\n");
      }
      sb.append(e.getMessage());
    }
    return sb.toString();
  }
}
