// Stand-in for the framework's DefaultValidator: checks form data against the validation rules its field data declare (mandatory, maxLength).
package org.eclipse.scout.rt.shared.validate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.validate.checks.IValidateCheck;

/**
 * Checks each field of form data against the validation rules it declares, but only mandatory and
 * maxLength give checks here, while the framework's validator also knows further rules.
 */
public class DefaultValidator {
  public static final String RULE_MANDATORY = "mandatory";
  public static final String RULE_MAX_LENGTH = "maxLength";

  /**
   * The field and rule a check is built for.
   */
  public static class FormDataCheckContext {
    public String fieldName;
    public AbstractFormFieldData fieldData;
    public Map<String, Object> ruleMap;
    public String ruleName;
    public Object ruleValue;

    public FormDataCheckContext(String fieldName, AbstractFormFieldData fieldData, Map<String, Object> ruleMap) {
      this.fieldName = fieldName;
      this.fieldData = fieldData;
      this.ruleMap = ruleMap;
    }
  }

  private final IValidationStrategy m_strategy;

  public DefaultValidator(IValidationStrategy strategy) {
    m_strategy = strategy;
  }

  public IValidationStrategy getValidationStrategy() {
    return m_strategy;
  }

  /**
   * Validates the data: for form data, each value field against the rules it declares.
   */
  public void start(Object data, Collection<Annotation> annotations) throws Exception {
    // Data that is not form data passes unchecked in this stub, and the annotations argument is
    // never read.
    if (!(data instanceof AbstractFormData)) {
      return;
    }
    for (AbstractFormFieldData f : ((AbstractFormData) data).getFields()) {
      Map<String, Object> rules = f.getValidationRules();
      if (rules.isEmpty()) {
        continue;
      }
      ValidateCheckSet set = new ValidateCheckSet();
      addChecksFromValidationRules(set, new FormDataCheckContext(f.getFieldId(), f, rules), data);
      Object value = f instanceof AbstractValueFieldData ? ((AbstractValueFieldData<?>) f).getValue() : f;
      set.applyChecks(m_strategy, value, new HashSet<String>());
    }
  }

  /**
   * Adds one check per rule of the context's field.
   */
  protected void addChecksFromValidationRules(ValidateCheckSet set, FormDataCheckContext ctx, Object formData) {
    for (Map.Entry<String, Object> rule : ctx.ruleMap.entrySet()) {
      FormDataCheckContext ruleCtx = new FormDataCheckContext(ctx.fieldName, ctx.fieldData, ctx.ruleMap);
      ruleCtx.ruleName = rule.getKey();
      ruleCtx.ruleValue = rule.getValue();
      try {
        addCheckFromValidationRule(set, ruleCtx, formData);
      }
      catch (RuntimeException e) {
        throw e;
      }
      catch (Exception e) {
        throw new IllegalStateException("validation rule " + ruleCtx.ruleName + " of " + ctx.fieldName, e);
      }
    }
  }

  /**
   * Any other rule name, a mandatory value other than true or a non-numeric maxLength adds no
   * check, and maxLength only tests String values.
   */
  protected void addCheckFromValidationRule(ValidateCheckSet set, final FormDataCheckContext ctx, Object formData) throws Exception {
    if (RULE_MANDATORY.equals(ctx.ruleName) && Boolean.TRUE.equals(ctx.ruleValue)) {
      set.addCheck(new RuleCheck(RULE_MANDATORY) {
        @Override
        public void check(Object value) throws Exception {
          if (value == null || (value instanceof String && ((String) value).trim().isEmpty()) || (value.getClass().isArray() && Array.getLength(value) == 0)) {
            throw new ProcessingException(ctx.fieldName + " is mandatory");
          }
        }
      });
    }
    else if (RULE_MAX_LENGTH.equals(ctx.ruleName) && ctx.ruleValue instanceof Number) {
      final int max = ((Number) ctx.ruleValue).intValue();
      set.addCheck(new RuleCheck(RULE_MAX_LENGTH) {
        @Override
        public void check(Object value) throws Exception {
          if (value instanceof String && ((String) value).length() > max) {
            throw new ProcessingException(ctx.fieldName + " is longer than " + max + " characters");
          }
        }
      });
    }
  }

  private abstract static class RuleCheck implements IValidateCheck {
    private final String m_id;

    RuleCheck(String id) {
      m_id = id;
    }

    @Override
    public String getCheckId() {
      return m_id;
    }

    @Override
    public boolean accept(Object obj) {
      return true;
    }
  }
}
