// Stand-in for the host platform's ActionReactionServerUtilityService: the links and pages of the reaction portal (settings <class>#serverUrl, #cachePath, #parameterTripleDesKey).
package com.drasavo.crm.server.core.marketing.portal.internal;

import java.io.File;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.ConfigIniUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;

/**
 * Portal URLs: <serverUrl>/reaction (reaction pages), <serverUrl>/reactioncache (cached pages and attachments). A link
 * carries its parameters (communication, reaction, preview) encrypted.
 */
public class ActionReactionServerUtilityService extends AbstractService implements IActionReactionServerUtilityService {

  @Override
  public String createLinkForActionReactionHtml(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    String url = getServerUrlReaction() + "?action=" + ParameterEncryptDecrypt.encryptParameterMapUrl(getParameterMap(communicationKey, reactionUid, mailMergePreviewData), getParameterTripleDesKey());
    return "<a href=\"" + url + "\">" + url + "</a>";
  }

  @Override
  public String getActionRecipientEncryptCacheUrl(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    return getServerUrlCache() + "/" + ParameterEncryptDecrypt.encryptParameterMapUrl(getParameterMap(communicationKey, reactionUid, mailMergePreviewData), getParameterTripleDesKey());
  }

  /**
   * The link that records the reaction and then forwards to the reaction's web element.
   */
  protected String createLinkForRedirection(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    return getServerUrlReaction() + "/redirect?action=" + ParameterEncryptDecrypt.encryptParameterMapUrl(getParameterMap(communicationKey, reactionUid, mailMergePreviewData), getParameterTripleDesKey());
  }

  /**
   * The URL of the reaction's web element in the language (null: the default one); null if the reaction has none.
   */
  protected String getWeblink(Uid reactionUid, ActionKey actionKey, Uid languageUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<String> urls = binds.applyQueryParameters(JPA.createSQL92Query(String.class, QL.select("l.url").from("BsiActionReactionLanguage AS l")
        .where(QL.eq("l.actionKey", binds.setActionKey(actionKey)), QL.eq("l.reactionUid", binds.setUid(reactionUid)),
            languageUid != null ? QL.eq("l.languageUid", binds.setUid(languageUid)) : QL.eq("l.default", QL.TRUE)))).list();
    return urls.isEmpty() ? null : urls.get(0);
  }

  protected Map<String, String> getParameterMap(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) {
    Map<String, String> map = new LinkedHashMap<String, String>();
    if (communicationKey != null) {
      map.put("communication", String.valueOf(communicationKey.unwrap()));
    }
    if (reactionUid != null) {
      map.put("reaction", String.valueOf(reactionUid.unwrap()));
    }
    if (mailMergePreviewData != null) {
      map.put("preview", "1");
    }
    return map;
  }

  /**
   * The width (characters) of an input field for numbers between min and max; 10 when unbounded.
   */
  protected long calcSize(Number min, Number max) {
    if (min == null && max == null) {
      return 10;
    }
    long size = 1;
    for (Number n : new Number[]{min, max}) {
      if (n != null) {
        size = Math.max(size, new BigDecimal(n.toString()).toPlainString().length());
      }
    }
    return size;
  }

  /**
   * The style sheet of the reaction pages.
   */
  public String getReactionCSS() {
    return "body{font-family:Arial,Helvetica,sans-serif;font-size:10pt} ." + "mandatory{font-weight:bold} input,select,textarea{margin:2px 0}";
  }

  protected String getServerUrl() {
    String url = setting("serverUrl");
    return url != null ? url : "http://localhost:8080";
  }

  protected String getServerUrlReaction() {
    return getServerUrl() + "/reaction";
  }

  protected String getServerUrlCache() {
    return getServerUrl() + "/reactioncache";
  }

  /**
   * The folder of the cached pages, ending with the path separator.
   */
  protected String getCachePath() {
    String path = setting("cachePath");
    return (path != null ? path : new File(System.getProperty("java.io.tmpdir"), "crm-reaction-cache").getPath()) + File.separator;
  }

  protected String getParameterTripleDesKey() throws ProcessingException {
    String key = setting("parameterTripleDesKey");
    if (key == null || key.length() < 24) {
      throw new ProcessingException("the setting parameterTripleDesKey (at least 24 characters) of the reaction portal is missing");
    }
    return key;
  }

  private String setting(String name) {
    for (Class<?> c = getClass(); c != AbstractService.class; c = c.getSuperclass()) {
      String v = ConfigIniUtility.getProperties(c).get(name);
      if (v != null) {
        return v;
      }
    }
    return null;
  }
}
