/*
 * Builds an optional search condition on a text column from user input. Empty input yields no
 * condition. Input whose converted pattern holds a wildcard gives LIKE, or ILIKE for the
 * case-insensitive variant. Any other input gives an equality test. Every condition is ANDed with
 * an IS NOT NULL check, and the value is bound through the given binds.
 */
package ch.local.crm.server.common.ql;

import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.persistence.CoreBinds;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.QL;

public class LcmQueryBuilderUtility {

  private static QL.ICondition likeIfNecessary(CharSequence compareField, String compareVal, CoreBinds binds, boolean useUpper) {
    // Null means no restriction, so callers must skip adding the condition rather than pass null
    // on.
    if (StringUtility.isNullOrEmpty(compareVal)) {
      return null;
    }
    else {
      String compareValDb = QueryBuilderUtility.toLikePattern(compareVal);
      // The choice depends on the pattern after toLikePattern has converted it, not on the raw
      // input.
      if (compareValDb.contains("%")) {
        if (useUpper) {
          return QL.and(
              QL.isNotNull(compareField),
              QL.ilike(compareField, binds.setString(compareValDb)));
        }
        else {
          return QL.and(
              QL.isNotNull(compareField),
              QL.like(compareField, binds.setString(compareValDb)));
        }
      }
      else {
        if (useUpper) {
          // Case-insensitive equality upper-cases both the column and the bound value.
          return QL.and(
              QL.isNotNull(compareField),
              QL.eq(QL.upper(compareField), binds.setString(compareValDb.toUpperCase())));
        }
        else {
          return QL.and(
              QL.isNotNull(compareField),
              QL.eq(compareField, binds.setString(compareValDb)));
        }
      }
    }
  }

  public static QL.ICondition ilikeIfNecessary(CharSequence compareField, String compareVal, CoreBinds binds) {
    return likeIfNecessary(compareField, compareVal, binds, true);
  }

  public static QL.ICondition likeIfNecessary(CharSequence compareField, String compareVal, CoreBinds binds) {
    return likeIfNecessary(compareField, compareVal, binds, false);
  }
}
