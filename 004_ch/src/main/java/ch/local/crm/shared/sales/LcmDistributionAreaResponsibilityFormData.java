/*
 * Carries the distribution area responsibility form. Plain members hold the area, a flag for
 * future mutations and the number of cities affected. The field data holds the chosen sales
 * structure node.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The new sales structure of a distribution area and of its cities.
 */
public class LcmDistributionAreaResponsibilityFormData extends AbstractLcmResponsibilityFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_distributionAreaUid;
  /**
   * Primitive flag, false until set.
   */
  private boolean m_futureMutations;
  /**
   * Primitive long that reads 0 until set, so a value of 0 does not separate "not counted" from
   * "no cities".
   */
  private long m_numberOfAffectedCities;

  public Uid getDistributionAreaUid() {
    return m_distributionAreaUid;
  }

  public void setDistributionAreaUid(Uid distributionAreaUid) {
    m_distributionAreaUid = distributionAreaUid;
  }

  public boolean isFutureMutations() {
    return m_futureMutations;
  }

  public void setFutureMutations(boolean futureMutations) {
    m_futureMutations = futureMutations;
  }

  public long getNumberOfAffectedCities() {
    return m_numberOfAffectedCities;
  }

  public void setNumberOfAffectedCities(long numberOfAffectedCities) {
    m_numberOfAffectedCities = numberOfAffectedCities;
  }

  public ResponsibleStructureSales getResponsibleStructureSales() {
    return getFieldByClass(ResponsibleStructureSales.class);
  }

  public static class ResponsibleStructureSales extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
