/*
 * Page parameter for the monitoring table that adds only a serial version to AbstractPageParam.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.AbstractPageParam;

public class LcmNovisMonitoringTablePageParam extends AbstractPageParam {
  private static final long serialVersionUID = 1L;
}
