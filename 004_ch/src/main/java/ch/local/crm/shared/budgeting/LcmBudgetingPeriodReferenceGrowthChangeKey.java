/*
 * Wraps the numeric id of a budgeting growth change as a domain root key. It is built only through
 * the static factories.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a change of a budgeting growth: wraps its number.
 */
public class LcmBudgetingPeriodReferenceGrowthChangeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Pairs this key class with its own descriptor id, which differs from the bank information key's
   * id.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990110L, LcmBudgetingPeriodReferenceGrowthChangeKey.class);

  protected LcmBudgetingPeriodReferenceGrowthChangeKey(Long id) {
    super(id);
  }

  public static LcmBudgetingPeriodReferenceGrowthChangeKey create(long id) {
    return new LcmBudgetingPeriodReferenceGrowthChangeKey(id);
  }

  /**
   * A null id yields null rather than a key, so callers reading an optional id get no key back.
   */
  public static LcmBudgetingPeriodReferenceGrowthChangeKey create(Long id) {
    return id != null ? new LcmBudgetingPeriodReferenceGrowthChangeKey(id) : null;
  }
}
