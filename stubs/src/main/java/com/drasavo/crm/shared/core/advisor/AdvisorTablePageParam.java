// Stand-in for the host platform's AdvisorTablePageParam: the parameters of the table page of the advisors (the persons who are users).
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.person.AbstractPersonTablePageParam;

public class AdvisorTablePageParam extends AbstractPersonTablePageParam {
  private static final long serialVersionUID = 1L;
}
