package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of receipts (open items) and account statements.
 */
public interface ILcmReceiptDomain extends IDomain {
}
