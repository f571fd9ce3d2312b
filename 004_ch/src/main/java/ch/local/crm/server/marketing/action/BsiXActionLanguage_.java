/*
 * Constants naming the language subtype's entity and its attribute path for queries, added to the
 * inherited language constants.
 */
package ch.local.crm.server.marketing.action;

import com.drasavo.crm.server.core.marketing.action.BsiActionLanguage_;

public interface BsiXActionLanguage_
    extends BsiActionLanguage_ {

  String TABLE = "BsiXActionLanguage";

  /**
   * Path to {@link BsiXActionLanguage#getPersonalizedAttachmentTemplateUid()}
   */
  final static String personalizedAttachmentTemplateUid = "personalizedAttachmentTemplateUid";

}
