// Stand-in for the framework's diagnostics page: shows the lines and submit buttons of the registered diagnostics providers (DiagnosticFactory) and runs the actions posted with a value.
package org.eclipse.scout.rt.server.admin.diagnostic;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DiagnosticServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    res.setContentType("text/html; charset=UTF-8");
    PrintWriter out = res.getWriter();
    out.println("<html><head><title>Diagnostics</title></head><body><form method='post'><table border='1'>");
    write(out, DiagnosticFactory.getDiagnosticItems());
    write(out, DiagnosticFactory.getSubmitButtons());
    out.println("</table><input type='submit' value='Submit'/></form></body></html>");
  }

  /**
   * Runs each action a field was filled in for with the posted values, then shows the page.
   */
  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    for (String action : DiagnosticFactory.getActions()) {
      String[] values = req.getParameterValues(action);
      if (values != null && values.length > 0 && !values[0].trim().isEmpty()) {
        DiagnosticFactory.callAction(action, values);
      }
    }
    doGet(req, res);
  }

  private static void write(PrintWriter out, List<List<String>> lines) {
    for (List<String> line : lines) {
      if ("TITLE".equals(line.get(2))) {
        out.println("<tr><th colspan='3'>" + line.get(0) + "</th></tr>");
      }
      else {
        out.println("<tr><td>" + line.get(0) + "</td><td>" + line.get(1) + "</td><td>" + line.get(2) + "</td></tr>");
      }
    }
  }
}
