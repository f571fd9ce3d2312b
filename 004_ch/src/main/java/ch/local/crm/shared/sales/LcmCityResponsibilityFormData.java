/*
 * Carries the city responsibility form between client and server. Plain members hold the cities
 * being changed, a root node Uid and a flag for whether that root is required. Nested field data
 * classes hold the chosen sales structure node, whether and when the change is planned for later,
 * and an info text. Each field getter finds its field data instance by class, so the nested class
 * names link the data to the form fields.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The new sales structure of a list of cities, now or (planned as a task) at a future date; the info box tells when the cities have different planned changes.
 */
public class LcmCityResponsibilityFormData extends AbstractLcmResponsibilityFormData {
  private static final long serialVersionUID = 1L;
  /**
   * The array is stored as passed, not copied, so the caller's later changes to it show through.
   */
  private CityKey[] m_cityKeys;
  /**
   * This member and the next are plain members rather than field data, so getFieldByClass does not
   * find them; they only carry what code sets.
   */
  private Uid m_rootStructureSalesUid;
  /**
   * Primitive, so it reads false until set.
   */
  private boolean m_rootRequired;

  public CityKey[] getCityKeys() {
    return m_cityKeys;
  }

  public void setCityKeys(CityKey[] cityKeys) {
    m_cityKeys = cityKeys;
  }

  public Uid getRootStructureSalesUid() {
    return m_rootStructureSalesUid;
  }

  public void setRootStructureSalesUid(Uid rootStructureSalesUid) {
    m_rootStructureSalesUid = rootStructureSalesUid;
  }

  public boolean isRootRequired() {
    return m_rootRequired;
  }

  public void setRootRequired(boolean rootRequired) {
    m_rootRequired = rootRequired;
  }

  /**
   * getFieldByClass returns the nested field data instance of the given class that this form data
   * holds.
   */
  public ResponsibleStructureSales getResponsibleStructureSales() {
    return getFieldByClass(ResponsibleStructureSales.class);
  }

  public ModifyInFutureCheckBox getModifyInFutureCheckBox() {
    return getFieldByClass(ModifyInFutureCheckBox.class);
  }

  public ModifyInFutureDate getModifyInFutureDate() {
    return getFieldByClass(ModifyInFutureDate.class);
  }

  public InfoBox getInfoBox() {
    return getFieldByClass(InfoBox.class);
  }

  public static class ResponsibleStructureSales extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boxed Boolean, so the value can be null as well as true or false; unboxing a null value
   * throws.
   */
  public static class ModifyInFutureCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Date of the planned change; it is read together with the check box above.
   */
  public static class ModifyInFutureDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }


  /**
   * Group field with no value of its own; it only holds the InfoLabel text.
   */
  public static class InfoBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public InfoLabel getInfoLabel() {
      return getFieldByClass(InfoLabel.class);
    }

    public static class InfoLabel extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }
}
