/*
 * Post-processes each row that the product condensed table-page query fetches, rewriting four
 * columns in place before the parent transformer fills the table data. It finds columns by alias,
 * so the query must select "summary", "content", "activeProductSector" and
 * "activeDirectoryLocation". The summary becomes the text of the first paragraph, the content goes
 * through the shared content formatter, and the two active columns keep only the second cell of
 * each four-cell table row.
 */
package ch.local.crm.server.productcondensed;

import ch.local.crm.shared.productcondensed.LcmProductCondensedContentFormatter;

import com.drasavo.crm.server.core.persistence.PostFetchTableBeanDataResultTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class LcmProductCondensedTablePageDataResultTransformer extends PostFetchTableBeanDataResultTransformer {
  private static final long serialVersionUID = 1L;

  /**
   * @param tableData
   *          the object that will be filled with data
   */
  public LcmProductCondensedTablePageDataResultTransformer(HQuery<?> query, AbstractTableFieldBeanData tableData) {
    super(query, tableData);
  }

  @Override
  public Object transformTuple(Object[] tuple, String[] aliases) {

    // indexOf returns -1 for an alias the query did not select, and the tuple access below would
    // then throw ArrayIndexOutOfBoundsException.
    List<String> asList = Arrays.asList(aliases);

    // summary

    int indexOfSummary = asList.indexOf("summary");
    tuple[indexOfSummary] = getSummary((String) tuple[indexOfSummary]);

    // content

    int indexOfContent = asList.indexOf("content");
    tuple[indexOfContent] = LcmProductCondensedContentFormatter.formatContent(((String) tuple[indexOfContent]));

    // activeProductSector

    int indexOfActProdSec = asList.indexOf("activeProductSector");
    tuple[indexOfActProdSec] = formatActTuple((String) tuple[indexOfActProdSec]);

    // activeDirectoryLocation
    int indexOfActDirectoryLocation = asList.indexOf("activeDirectoryLocation");
    tuple[indexOfActDirectoryLocation] = formatActTuple((String) tuple[indexOfActDirectoryLocation]);

    // The parent sees the rewritten values because the tuple array was changed in place.
    return super.transformTuple(tuple, aliases);
  }

  /**
   * Summary shown when the content has no non-empty <p> paragraph.
   */
  private final String UNDEFINED_STRING = "-";

  /**
   * Matches a <tr> row with exactly four <td> cells; group 1 is the row open tag, groups 2 to 5
   * are the cells and group 6 is </tr>. The groups are not DOTALL, so a row split across lines
   * does not match.
   */
  private final Pattern pattern = Pattern
      .compile("(<tr.*?>)(<td.*?>.*?</td>)(<td.*?>.*?</td>)(<td.*?>.*?</td>)(<td.*?>.*?</td>)(</tr>)");

  /**
   * Rebuilds each matching row from its open tag, its second cell (group 3) and </tr>, and wraps
   * the whole in <html>. Text before the first matched row and after the last one is copied, and
   * between matches only the rebuilt rows are added. Example:
   * "<tr><td>a</td><td>b</td><td>c</td><td>d</td></tr>" gives "<html><tr><td>b</td></tr></html>".
   * With no match the input is returned wrapped unchanged, and null stays null.
   */
  private String formatActTuple(String tuple) {

    if (tuple != null) {
      Matcher m = pattern.matcher(tuple);

      boolean firstLoop = true;
      int lastEntriesIndex = 0;
      StringBuilder result = new StringBuilder();

      result.append("<html>");
      while (m.find()) {
        if (firstLoop) {
          result.append(tuple.substring(0, m.start()));
          firstLoop = false;
        }
        result.append(m.group(1));
        result.append(m.group(3));
        result.append(m.group(6));

        lastEntriesIndex = m.end();
      }

      result.append(tuple.substring(lastEntriesIndex));
      result.append("</html>");
      return result.toString();
    }
    return null;
  }

  /**
   * Returns the summary of the entry
   *
   * @param summaryEntry
   * @return
   */
  private String getSummary(String summaryEntry) {
    // Example: "<p>Main</p><p>Other</p>" gives "Main"; null input, or only empty <p></p> tags,
    // gives "-".
    ArrayList<String> addressList = parseTaggedStringToTokenArray(
        summaryEntry,
        "p");
    if (!addressList.isEmpty()) {
      return addressList.get(0);
    }
    else {
      return UNDEFINED_STRING;
    }
  }

  /**
   * Parses the tagged string to an array token
   *
   * @param toBeParsed
   * @param tag
   * @return
   */
  private static ArrayList<String> parseTaggedStringToTokenArray(
      String toBeParsed,
      String tag) {
    // Matches only the bare tag without attributes, and .+? needs at least one character on the
    // same line; group 2 is the inner text.
    Pattern pattern = Pattern.compile("(<" + tag + ">)(.+?)(</" + tag
        + ">)");
    if (toBeParsed == null) {
      return new ArrayList<String>();
    }
    Matcher matcher = pattern.matcher(toBeParsed);
    ArrayList<String> result = new ArrayList<String>();
    while (matcher.find()) {
      result.add(matcher.group(2));
    }
    return result;
  }
}
