// Stand-in for the framework's UserAgentUtility: properties of the client's user interface; this server has no UI client attached (the desktop client is not part of the project), so it answers as for a non-web client.
package org.eclipse.scout.rt.shared.ui;

public final class UserAgentUtility {

  private UserAgentUtility() {
  }

  public static boolean isWebClient() {
    // Fixed false here, unlike Scout's user-agent check.
    return false;
  }

  /**
   * @return the CSS unit of font sizes for the client: "pt" (a web client would use "px")
   */
  public static String getFontSizeUnit() {
    return isWebClient() ? "px" : "pt";
  }
}
