/*
 * Runs the core form data validation in a mode that gathers failures as a list of field errors
 * instead of stopping at the first one. Each check added while validation rules are processed is
 * wrapped so that it remembers the form data context current at that moment. When a wrapped check
 * throws a ProcessingException, that error is turned into a field error holding the message, check
 * id, field name, context and string value, and the run continues. validateFormDataChecks is the
 * entry point; start resets the collected state for each run.
 */
package ch.local.crm.server.core.common.validation;

import ch.local.crm.shared.common.validation.FieldValidationError;
import ch.local.crm.shared.common.validation.IValidationError;

import com.drasavo.crm.server.core.CoreValidator;

import java.lang.annotation.Annotation;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.validate.DefaultValidator;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.eclipse.scout.rt.shared.validate.ValidateCheckSet;
import org.eclipse.scout.rt.shared.validate.checks.IValidateCheck;

public class LcmValidator extends CoreValidator {

  /**
   * Errors of the current run; replaced, not cleared, on each start, so a list returned earlier
   * stays unchanged.
   */
  private Collection<IValidationError> m_validationErrors;
  /**
   * Stack of the rule contexts being processed; its head is the context of the rule that is adding
   * checks right now.
   */
  private Deque<FormDataCheckContext> m_context;

  public LcmValidator() {
    // The PROCESS strategy is passed to the core validator at construction.
    super(new IValidationStrategy.PROCESS());
  }

  @Override
  public void start(Object data, Collection<Annotation> annotations) throws Exception {
    m_validationErrors = new ArrayList<IValidationError>();
    m_context = new ArrayDeque<DefaultValidator.FormDataCheckContext>();

    // The state is reset before the base run, because the wrapped checks write into it during that
    // run.
    super.start(data, annotations);
  }

  public Collection<IValidationError> validateFormDataChecks(AbstractFormData formData) throws ProcessingException {
    try {
      // Annotations are passed as null, so only the form data itself drives the checks.
      start(formData, null);
    }
    catch (ProcessingException e) {
      throw e;
    }
    catch (Exception e) {
      // Other exceptions are wrapped so callers handle only ProcessingException.
      throw new ProcessingException("Error during validation.", e);
    }

    return m_validationErrors;
  }

  @Override
  protected void addChecksFromValidationRules(ValidateCheckSet set, FormDataCheckContext ctx, Object formData) {
    // Wrapping the set makes every check added by the base rules go through
    // P_WrappingValidateCheckSet.addCheck.
    super.addChecksFromValidationRules(new P_WrappingValidateCheckSet(set), ctx, formData);
  }

  @Override
  protected void addCheckFromValidationRule(ValidateCheckSet set, FormDataCheckContext ctx, Object formData) throws Exception {
    // The context is pushed before and popped after the base call, so addCheck sees the rule that
    // is adding checks; addCheck must run inside this window, since element() throws on an empty
    // deque.
    m_context.push(ctx);
    super.addCheckFromValidationRule(set, ctx, formData);
    m_context.pop();
  }

  /**
   * Passes every call to the wrapped set; only addCheck differs, wrapping each check together with
   * the current rule context.
   */
  private class P_WrappingValidateCheckSet extends ValidateCheckSet {

    private ValidateCheckSet m_wrappedSet;

    public P_WrappingValidateCheckSet(ValidateCheckSet wrappedSet) {
      m_wrappedSet = wrappedSet;
    }

    @Override
    public ValidateCheckSet getParent() {
      return m_wrappedSet.getParent();
    }

    @Override
    public void setParent(ValidateCheckSet parent) {
      m_wrappedSet.setParent(parent);
    }

    @Override
    public boolean isEmpty() {
      return m_wrappedSet.isEmpty();
    }

    @Override
    public void addCheck(IValidateCheck check) {
      m_wrappedSet.addCheck(new P_WrappingCheck(check, m_context.element()));
    }

    @Override
    public void applyChecks(IValidationStrategy strategy, Object level, HashSet<String> consumedChecks) throws Exception {
      m_wrappedSet.applyChecks(strategy, level, consumedChecks);
    }
  }

  /**
   * Pairs a check with the form data context in force when it was added, so a failure can be
   * reported against its field.
   */
  private class P_WrappingCheck implements IValidateCheck {
    private IValidateCheck m_wrappedCheck;
    private FormDataCheckContext m_formDataCheckContext;

    public P_WrappingCheck(IValidateCheck wrappedCheck, FormDataCheckContext formDataCheckContext) {
      m_wrappedCheck = wrappedCheck;
      m_formDataCheckContext = formDataCheckContext;
    }

    @Override
    public String getCheckId() {
      return m_wrappedCheck.getCheckId();
    }

    @Override
    public boolean accept(Object formHostOrFieldData) {
      return m_wrappedCheck.accept(formHostOrFieldData);
    }

    @Override
    public void check(Object formHostOrFieldData) throws Exception {
      try {
        // Only ProcessingException is turned into a collected error; any other exception still
        // propagates out of the run.
        m_wrappedCheck.check(formHostOrFieldData);
      }
      catch (ProcessingException pe) {
        // An empty field name is used when no context was captured.
        String fieldName = "";
        if (m_formDataCheckContext != null) {
          fieldName = m_formDataCheckContext.fieldName;
        }

        FieldValidationError fieldError = new FieldValidationError(pe.getMessage(), getCheckId(), fieldName, m_formDataCheckContext);
        // Only string values are kept on the error; other values leave the field value unset.
        if (formHostOrFieldData != null && formHostOrFieldData instanceof String) {
          fieldError.setFieldValue((String) formHostOrFieldData);
        }
        m_validationErrors.add(fieldError);
      }
    }
  }

}
