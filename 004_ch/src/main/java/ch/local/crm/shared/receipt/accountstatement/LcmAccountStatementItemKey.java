/*
 * Composite key of a receipt on an account statement, made of a statement key and a receipt key.
 * The private constructor forces creation through create, and the getters read the parts back by
 * position.
 */
package ch.local.crm.shared.receipt.accountstatement;

import ch.local.crm.shared.receipt.LcmReceiptKey;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a receipt on an account statement.
 */
public class LcmAccountStatementItemKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmAccountStatementItemKey(LcmAccountStatementKey accountStatementKey, LcmReceiptKey receiptKey) {
    super(accountStatementKey, receiptKey);
  }

  public static LcmAccountStatementItemKey create(Long accountStatementNr, Long receiptNr) {
    // The boxed ids resolve to the null-aware create(Long) overloads, so a null number gives a
    // null part instead of an exception.
    return new LcmAccountStatementItemKey(LcmAccountStatementKey.create(accountStatementNr), LcmReceiptKey.create(receiptNr));
  }

  public LcmAccountStatementKey getAccountStatementKey() {
    // Index 0 matches the first constructor argument. Swapping the argument order would break the
    // casts in both getters.
    return (LcmAccountStatementKey) getValue(0);
  }

  public LcmReceiptKey getReceiptKey() {
    return (LcmReceiptKey) getValue(1);
  }
}
