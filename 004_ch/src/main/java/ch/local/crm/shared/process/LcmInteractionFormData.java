/*
 * Form data of the interaction step that carries the case key, the case step key and the step's
 * attribute values as plain fields.
 */
package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * The data of the interaction step form: the case, its step and the attribute values.
 */
public class LcmInteractionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private CaseKey m_caseKey;
  private CaseStepKey m_caseStepKey;
  /**
   * The setter stores the array reference as given, so later changes to that array show through
   * the getter; null until set.
   */
  private AttributeBean[] m_attributeBeans;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  public CaseStepKey getCaseStepKey() {
    return m_caseStepKey;
  }

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    m_caseStepKey = caseStepKey;
  }

  public AttributeBean[] getAttributeBeans() {
    return m_attributeBeans;
  }

  public void setAttributeBeans(AttributeBean[] attributeBeans) {
    m_attributeBeans = attributeBeans;
  }
}
