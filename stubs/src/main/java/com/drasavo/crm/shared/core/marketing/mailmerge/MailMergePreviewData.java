// Stand-in for the host platform's MailMergePreviewData: marks links and placeholders made for the preview of a mail merge (no communication exists yet).
package com.drasavo.crm.shared.core.marketing.mailmerge;

import java.io.Serializable;

public class MailMergePreviewData implements Serializable {
  private static final long serialVersionUID = 1L;
}
