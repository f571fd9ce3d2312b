package ch.local.crm.shared.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The least name similarity (0-100, Jaro-Winkler) at which two companies chosen for one action count as duplicates; 88
 * unless configured.
 */
public class LcmReviewMinDuplicateMatchScoreParameter extends AbstractSqlParameter<Integer> {

  @Override
  protected Integer getConfiguredDefaultValue() {
    // Scores run from 0 to 100. Names scoring 88 or more count as duplicates; 87 does not.
    return 88;
  }
}
