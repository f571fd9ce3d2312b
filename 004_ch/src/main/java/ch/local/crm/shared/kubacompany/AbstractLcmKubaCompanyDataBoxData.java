/*
 * Groups thirteen value fields of a form box into one field data. Each field data is created once,
 * stored in a final field and returned by its getter, so every call on the same box returns the
 * same instance, and a value set on it stays there. Most fields hold a Uid; the founding year is
 * an Integer, the turnover a BigDecimal, and the federal company id and the HR number are Strings.
 */
package ch.local.crm.shared.kubacompany;

import java.math.BigDecimal;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Data of the box showing a company's commercial register (KuBa) data.
 */
public abstract class AbstractLcmKubaCompanyDataBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  /**
   * These are created together with the box data rather than fetched by getFieldByClass, so none
   * of these fields is ever null.
   */
  private final KuBaLegalForm m_kuBaLegalForm = new KuBaLegalForm();
  private final KuBaCompanyType m_kuBaCompanyType = new KuBaCompanyType();
  private final KuBaFoundingYear m_kuBaFoundingYear = new KuBaFoundingYear();
  private final KuBaTurnover m_kuBaTurnover = new KuBaTurnover();
  private final KuBaNumberOfEmployees m_kuBaNumberOfEmployees = new KuBaNumberOfEmployees();
  /**
   * KuBaNogaCode1 to KuBaNogaCode4 are four separate fields, each with its own Uid value; nothing
   * here relates or orders them.
   */
  private final KuBaNogaCode1 m_kuBaNogaCode1 = new KuBaNogaCode1();
  private final KuBaNogaCode2 m_kuBaNogaCode2 = new KuBaNogaCode2();
  private final KuBaNogaCode3 m_kuBaNogaCode3 = new KuBaNogaCode3();
  private final KuBaNogaCode4 m_kuBaNogaCode4 = new KuBaNogaCode4();
  private final KuBaOrganizationalType m_kuBaOrganizationalType = new KuBaOrganizationalType();
  private final KuBaFederalCompanyId m_kuBaFederalCompanyId = new KuBaFederalCompanyId();
  private final KuBaCompanyStatus m_kuBaCompanyStatus = new KuBaCompanyStatus();
  private final KuBaHrNo m_kuBaHrNo = new KuBaHrNo();

  /**
   * Each getter returns the field created with this object; the value itself is read by calling
   * getValue on it.
   */
  public KuBaLegalForm getKuBaLegalForm() {
    return m_kuBaLegalForm;
  }

  public KuBaCompanyType getKuBaCompanyType() {
    return m_kuBaCompanyType;
  }

  public KuBaFoundingYear getKuBaFoundingYear() {
    return m_kuBaFoundingYear;
  }

  public KuBaTurnover getKuBaTurnover() {
    return m_kuBaTurnover;
  }

  public KuBaNumberOfEmployees getKuBaNumberOfEmployees() {
    return m_kuBaNumberOfEmployees;
  }

  public KuBaNogaCode1 getKuBaNogaCode1() {
    return m_kuBaNogaCode1;
  }

  public KuBaNogaCode2 getKuBaNogaCode2() {
    return m_kuBaNogaCode2;
  }

  public KuBaNogaCode3 getKuBaNogaCode3() {
    return m_kuBaNogaCode3;
  }

  public KuBaNogaCode4 getKuBaNogaCode4() {
    return m_kuBaNogaCode4;
  }

  public KuBaOrganizationalType getKuBaOrganizationalType() {
    return m_kuBaOrganizationalType;
  }

  public KuBaFederalCompanyId getKuBaFederalCompanyId() {
    return m_kuBaFederalCompanyId;
  }

  public KuBaCompanyStatus getKuBaCompanyStatus() {
    return m_kuBaCompanyStatus;
  }

  public KuBaHrNo getKuBaHrNo() {
    return m_kuBaHrNo;
  }

  public static class KuBaLegalForm extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class KuBaCompanyType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * An Integer, so an absent founding year is null rather than 0.
   */
  public static class KuBaFoundingYear extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * BigDecimal keeps the scale it is given; nothing here rounds or checks the turnover.
   */
  public static class KuBaTurnover extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Uid rather than a number.
   */
  public static class KuBaNumberOfEmployees extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class KuBaNogaCode1 extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class KuBaNogaCode2 extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class KuBaNogaCode3 extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class KuBaNogaCode4 extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class KuBaOrganizationalType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Kept as a String, and no format is checked here.
   */
  public static class KuBaFederalCompanyId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class KuBaCompanyStatus extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The HR number is also a String with no format check here.
   */
  public static class KuBaHrNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
