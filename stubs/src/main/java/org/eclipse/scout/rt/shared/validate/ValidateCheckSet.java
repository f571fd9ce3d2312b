// Stand-in for the framework's ValidateCheckSet: the checks collected for one value, applied once each per check id.
package org.eclipse.scout.rt.shared.validate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.eclipse.scout.rt.shared.validate.checks.IValidateCheck;

public class ValidateCheckSet {
  private final List<IValidateCheck> m_checks = new ArrayList<IValidateCheck>();
  private ValidateCheckSet m_parent;

  public ValidateCheckSet getParent() {
    return m_parent;
  }

  public void setParent(ValidateCheckSet parent) {
    m_parent = parent;
  }

  public boolean isEmpty() {
    return m_checks.isEmpty();
  }

  public void addCheck(IValidateCheck check) {
    m_checks.add(check);
  }

  /**
   * Runs each accepting check whose id is not yet in consumedChecks on the value (level) and adds its id. NO_CHECK runs
   * nothing; QUERY skips the mandatory check.
   */
  public void applyChecks(IValidationStrategy strategy, Object level, HashSet<String> consumedChecks) throws Exception {
    if (strategy instanceof IValidationStrategy.NO_CHECK) {
      return;
    }
    for (IValidateCheck c : m_checks) {
      if (consumedChecks.contains(c.getCheckId())) {
        continue;
      }
      if (strategy instanceof IValidationStrategy.QUERY && DefaultValidator.RULE_MANDATORY.equals(c.getCheckId())) {
        continue;
      }
      if (c.accept(level)) {
        consumedChecks.add(c.getCheckId());
        c.check(level);
      }
    }
  }
}
