// Stand-in for the host platform's OptionFormData: the personal options of a user (kept as settings text on the server).
package com.drasavo.crm.shared.core.common.option;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class OptionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
}
