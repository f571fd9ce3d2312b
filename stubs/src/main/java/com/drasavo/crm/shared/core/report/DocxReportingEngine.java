// Stand-in for the host platform's DocxReportingEngine: renders a Word (.docx) template for bind data into a new file, its placeholders filled.
package com.drasavo.crm.shared.core.report;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.docx4j.TraversalUtil;
import org.docx4j.finders.ClassFinder;
import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.wml.P;
import org.docx4j.wml.Text;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.services.common.file.RemoteFileService;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

/**
 * The templates are the files templates/<template id>_<language id>.docx (or templates/<template id>.docx) below the
 * server's file folder (RemoteFileService#rootPath). Their placeholders are those of {@link ReportingPlaceholderUtility}
 * (${Name}, #{Name}), also where Word splits one over several runs of a paragraph (body, tables, headers, footers).
 * The ${Name} placeholders get the values the report variable extensions contribute for the bind data; placeholders
 * without a value stay as they are.
 */
public class DocxReportingEngine {
  private WordprocessingMLPackage m_wordMl;

  public DocxReportingEngine() {
  }

  public DocxReportingEngine(WordprocessingMLPackage wordMl) {
    m_wordMl = wordMl;
  }

  public Set<PlaceholderDescription> parseDocumentForPlaceholders() {
    StringBuilder text = new StringBuilder();
    for (List<Text> texts : paragraphTexts()) {
      for (Text t : texts) {
        text.append(t.getValue());
      }
      text.append('\n');
    }
    return ReportingPlaceholderUtility.parseTextForPlaceholders(text.toString());
  }

  /**
   * @return the rendered document in a temp file named "<template id>-<unique>.docx"
   */
  public Document loadDocument(Uid templateUid, BindData bindData, Object options) throws ProcessingException {
    if (templateUid == null) {
      throw new ProcessingException("no template given");
    }
    File folder = new File(SERVICES.getService(RemoteFileService.class).getRootPath(), "templates");
    File template = bindData != null && bindData.getLanguageUid() != null ? new File(folder, templateUid.unwrap() + "_" + bindData.getLanguageUid().unwrap() + ".docx") : null;
    if (template == null || !template.isFile()) {
      template = new File(folder, templateUid.unwrap() + ".docx");
    }
    if (!template.isFile()) {
      throw new ProcessingException("template not found: " + template);
    }
    try {
      m_wordMl = WordprocessingMLPackage.load(template);
      Set<String> names = ReportingPlaceholderUtility.placeholderDescriptionToPlaceholderName(parseDocumentForPlaceholders(), ReportingPlaceholderType.ContributedVariable);
      if (!names.isEmpty()) {
        fill(SERVICES.getService(IReportingSupportService.class).getContributedVariableValues(names, bindData), ReportingPlaceholderType.ContributedVariable);
      }
      File out = File.createTempFile(templateUid.unwrap() + "-", ".docx");
      m_wordMl.save(out);
      return new Document(out);
    }
    catch (Docx4JException | IOException e) {
      throw new ProcessingException("cannot render template " + templateUid, e);
    }
  }

  /**
   * The texts (w:t) of each paragraph, in document order.
   */
  private List<List<Text>> paragraphTexts() {
    List<List<Text>> result = new ArrayList<List<Text>>();
    if (m_wordMl == null) {
      return result;
    }
    ClassFinder paragraphs = new ClassFinder(P.class);
    TraversalUtil.visit(m_wordMl, true, paragraphs);
    for (Object p : paragraphs.results) {
      ClassFinder texts = new ClassFinder(Text.class);
      new TraversalUtil(p, texts);
      List<Text> list = new ArrayList<Text>();
      for (Object t : texts.results) {
        list.add((Text) t);
      }
      result.add(list);
    }
    return result;
  }

  /**
   * Replaces the placeholders of the type that have a value: the value goes into the text where the placeholder
   * starts, the rest of the placeholder is cut from that and the following texts. HTML values are put in as their
   * text.
   */
  private void fill(Map<String, PlaceholderValue> values, ReportingPlaceholderType type) {
    for (List<Text> texts : paragraphTexts()) {
      StringBuilder sb = new StringBuilder();
      for (Text t : texts) {
        sb.append(t.getValue());
      }
      Matcher m = ReportingPlaceholderUtility.PLACEHOLDER.matcher(sb);
      List<int[]> found = new ArrayList<int[]>();
      List<String> replacements = new ArrayList<String>();
      while (m.find()) {
        PlaceholderValue v = ReportingPlaceholderUtility.typeOf(m.group(1)) == type ? values.get(m.group(2)) : null;
        if (v != null) {
          found.add(new int[]{m.start(), m.end()});
          replacements.add(v.getValue() == null ? "" : v.isHtml() ? htmlToText(v.getValue()) : v.getValue());
        }
      }
      // from the last match back, so the positions of the earlier ones stay valid
      for (int i = found.size() - 1; i >= 0; i--) {
        replace(texts, found.get(i)[0], found.get(i)[1], replacements.get(i));
      }
    }
  }

  private static void replace(List<Text> texts, int start, int end, String replacement) {
    int pos = 0;
    boolean first = true;
    for (Text t : texts) {
      String s = t.getValue() == null ? "" : t.getValue();
      int from = Math.max(start - pos, 0);
      int to = Math.min(end - pos, s.length());
      if (from < to) {
        t.setValue(s.substring(0, from) + (first ? replacement : "") + s.substring(to));
        t.setSpace("preserve");
        first = false;
      }
      pos += s.length();
      if (pos >= end) {
        break;
      }
    }
  }

  private static String htmlToText(String html) {
    return html.replaceAll("(?i)<br\\s*/?>", " ").replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&nbsp;", " ").replace("&amp;", "&");
  }
}
