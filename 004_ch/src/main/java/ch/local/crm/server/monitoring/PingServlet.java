/*
 * HTTP diagnostic endpoint that runs up to five timed probes on each GET. The probes are class
 * loading through the context class loader, class lookup across ordered OSGi bundles, a regex
 * replacement, an empty loop, and an IPingService call in a super-user job. Timestamps t0 to t5
 * are taken in that order, so each probe's duration is the difference between neighbouring stamps.
 * The result is written either as one CSV line or as a fixed-width text table, depending on the
 * csv parameter.
 */
package ch.local.crm.server.monitoring;

import ch.local.crm.shared.common.LcmUtility;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.scout.commons.holders.BooleanHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.osgi.BundleInspector;
import org.eclipse.scout.commons.serialization.SerializationUtility;
import org.eclipse.scout.rt.shared.services.common.ping.IPingService;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.Bundle;

public class PingServlet extends HttpServlet {

  private static final long serialVersionUID = 1L;

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PingServlet.class);

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    // Taken before any work, so the final overhead figure can subtract the probe time from the
    // whole request time.
    long tStart = System.nanoTime();

    // These three headers keep browsers and proxies from caching a response that must reflect the
    // current state.
    res.setHeader("Cache-Control", "no-cache");
    res.setHeader("Pragma", "no-cache");
    res.setDateHeader("Expires", 0);

    ServletOutputStream out = res.getOutputStream();

    try {
      // Stamps start at 0, so if a probe throws, the later stamps stay 0 in the finally block.
      long t0 = 0,
          t1 = 0,
          t2 = 0,
          t3 = 0,
          t4 = 0,
          t5 = 0;
      String s1 = "", s2 = "", s3 = "", s4 = "", s5 = "";
      String skippedText = "--- Skipped ---";

      //Enable/disable tests by using the testMask parameter; without it all tests run
      String testMask = "";
      String paramTestMask = req.getParameter("testMask");
      // Builds a five-character mask of '1' and '0' characters. With no parameter every position
      // is '1'. Positions beyond a shorter parameter become '0', so testMask=10 yields "10000".
      for (int i = 0; i < 5; i++) {
        if ((paramTestMask != null && i < paramTestMask.length() && paramTestMask.charAt(i) == '1') || null == paramTestMask) {
          testMask += "1";
        }
        else {
          testMask += "0";
        }
      }

      // The finally block writes timings even when a probe throws; the exception then reaches the
      // outer catch.
      try {
        //
        // CL
        //
        t0 = System.nanoTime();
        if (testMask.charAt(0) == '1') {
          ClassLoader cl = Thread.currentThread().getContextClassLoader();
          // Falls back to the serialization class loader when the thread has none.
          if (cl == null) {
            cl = SerializationUtility.getClassLoader();
          }
          try {
            s1 = "Loading class Base64Utility from CL " + cl;
            cl.loadClass("org.eclipse.scout.commons.Base64Utility");
            s1 += " -> OK";
          }
          catch (Throwable t) {
            s1 += " -> NOK";
          }
        }
        else {
          s1 = skippedText;
        }

        //
        // BundleInspector
        //
        t1 = System.nanoTime();
        if (testMask.charAt(1) == '1') {
          String[] bundleOrderPrefixes = SerializationUtility.getBundleOrderPrefixes();
          // Bundles are searched in the order given by the serialization bundle prefixes.
          Bundle[] orderedBundleList = BundleInspector.getOrderedBundleList(bundleOrderPrefixes);
          boolean found = false;
          // The loop stops at the first bundle that can load the class; its index and symbolic
          // name are reported.
          for (int i = 0; i < orderedBundleList.length; i++) {
            try {
              Bundle b = orderedBundleList[i];
              b.loadClass("org.eclipse.scout.rt.shared.services.common.ping.IPingService");
              s2 += "Found class IPingService in bundle #" + i + " " + b.getSymbolicName();
              found = true;
              break;
            }
            catch (ClassNotFoundException e) {
              //nop
            }
          }
          if (!found) {
            s2 += "Class IPingService not found";
          }
          s2 += " (total " + orderedBundleList.length + " bundles)";
        }
        else {
          s2 = skippedText;
        }

        //
        // RegExp
        //
        t2 = System.nanoTime();
        if (testMask.charAt(2) == '1') {
          String largeString = "";
          // One hundred UUID strings of 36 characters, each followed by a newline, give 3700
          // characters.
          for (int i = 0; i < 100; i++) {
            largeString += UUID.randomUUID() + "\n";
          }
          //timed regexp replacement of chars which are not in a-rA-Z0-9
          largeString.replaceAll("[^a-rA-Z0-9]", "");
          s3 = "String length: " + largeString.length();
        }
        else {
          s3 = skippedText;
        }

        //
        // Simple Loop
        //
        t3 = System.nanoTime();
        if (testMask.charAt(3) == '1') {
          int maxLoops = 1000000;
          for (int i = 0; i < maxLoops; i++) {
            // empty on purpose, only the iterations are timed
          }
          s4 = maxLoops + " iterations";
        }
        else {
          s4 = skippedText;
        }

        //
        // call ping service with super user session
        //
        t4 = System.nanoTime();
        if (testMask.charAt(4) == '1') {
          // The holder stays null unless the job body runs to completion, which lets the null case
          // be reported separately from success.
          final BooleanHolder successHolder = new BooleanHolder();

          // execute ping in super user context
          ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Switch to backend session", new ISuperUserJobFactory.JobRunnableWithProgress() {

            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception {
              IPingService service = SERVICES.getService(IPingService.class);
              service.ping("ping");
              successHolder.setValue(true);
              return null;
            }
          }).runNow(null);
          // The holder is read after runNow returns: null maps to "Backend Session not available"
          // and true to "Ping OK".
          s5 = successHolder.getValue() == null ? "Backend Session not available" : successHolder.getValue() ? "Ping OK" : "Ping NOK";
        }
        else {
          s5 = skippedText;
        }
        t5 = System.nanoTime();
      }
      finally {
        // Sum of all five probe intervals, measured from t0 to t5.
        long durationAllTests = t5 - t0;
        // Only the parameter's presence matters, not its value.
        boolean csv = req.getParameter("csv") != null;
        if (csv) {
          String stats = "";
          // CSV column order: timestamp, total, then the five probe durations, then overhead.
          stats += LcmUtility.formatTimestamp(new Date());
          stats += "," + LcmUtility.formatNanos(durationAllTests);
          stats += "," + LcmUtility.formatNanos(t1 - t0);
          stats += "," + LcmUtility.formatNanos(t2 - t1);
          stats += "," + LcmUtility.formatNanos(t3 - t2);
          stats += "," + LcmUtility.formatNanos(t4 - t3);
          stats += "," + LcmUtility.formatNanos(t5 - t4);
          long tEnd = System.nanoTime();
          // Overhead is the full request time up to this point minus the probe time, covering
          // headers, mask parsing and formatting.
          stats += "," + LcmUtility.formatNanos(tEnd - tStart - durationAllTests);
          out.println(stats);
        }
        else {
          // Columns padded to 25 and 20 characters keep the table aligned in plain text.
          String fmt = "%-25s %-20s %s";
          String stats = "";
          stats += String.format(fmt, "TEST", "DURATION [ms]", "RESULT") + "\n";
          stats += String.format(fmt, "CL: Context", LcmUtility.formatNanos(t1 - t0), s1) + "\n";
          stats += String.format(fmt, "CL: Bundles", LcmUtility.formatNanos(t2 - t1), s2) + "\n";
          stats += String.format(fmt, "RegExp Pattern", LcmUtility.formatNanos(t3 - t2), s3) + "\n";
          stats += String.format(fmt, "Simple Loop", LcmUtility.formatNanos(t4 - t3), s4) + "\n";
          stats += String.format(fmt, "Ping (ServerJob)", LcmUtility.formatNanos(t5 - t4), s5) + "\n";
          // Output starts with the total duration and the timestamp, then a blank line, then the
          // table.
          out.print(LcmUtility.formatNanos(durationAllTests) + "\n" + LcmUtility.formatTimestamp(new Date()) + "\n\n" + stats);
          long tEnd = System.nanoTime();
          out.print(String.format(fmt, "*Overhead", LcmUtility.formatNanos(tEnd - tStart - durationAllTests), ""));
        }
      }
    }
    catch (Throwable t) {
      //unexpected error occurred
      LOG.error("Unexpected error", t);
      // Details go only to the log; the client receives a 500 with a generic message.
      res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "See log file for cause");
    }
  }

}
