package ch.local.crm.shared.invoice.installment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Splitting an amount into installments.
 */
public final class LcmInstallmentUtility {

  private LcmInstallmentUtility() {
  }

  /**
   * Splits the amount into the given number of installments of equal size, rounded down to the
   * cent; the last installment takes the rest, so the installments add up to the amount. No
   * installments for a null amount or a number below 1.
   */
  public static List<BigDecimal> calcInstallments(BigDecimal amount, int numberOfInstallments) {
    List<BigDecimal> installments = new ArrayList<BigDecimal>();
    if (amount == null || numberOfInstallments < 1) {
      return installments;
    }
    // Example: 100.00 in 3 gives 33.33 twice, and the last installment takes 33.34. DOWN rounds
    // toward zero, so -100.00 gives -33.33 twice and then -33.34.
    BigDecimal installment = amount.divide(BigDecimal.valueOf(numberOfInstallments), 2, RoundingMode.DOWN);
    BigDecimal rest = amount;
    for (int i = 1; i < numberOfInstallments; i++) {
      installments.add(installment);
      rest = rest.subtract(installment);
    }
    // The scale only grows here, so UNNECESSARY never throws. An amount of 10 in one installment
    // comes back as 10.00, and an amount with three decimals keeps them in the last installment.
    installments.add(rest.setScale(Math.max(2, rest.scale()), RoundingMode.UNNECESSARY));
    return installments;
  }
}
