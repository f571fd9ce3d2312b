// Stand-in for the host platform's DocumentDescriptor: what the custom variables (#{Name}) of a template are made of; stored serialized with the template. The templates of this server define none.
package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;

public class DocumentDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
}
