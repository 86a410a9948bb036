package gui.classical;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedList;

import prediction.GPSResult;

/**
 * Result Writer
 * 
 */
public class ResultWriter {

	/**
	 * Appends prediction results to this file as tab-separated text or as HTML.
	 */
	private File file;
	private DecimalFormat format = new DecimalFormat("#0.###");
	private DecimalFormat format2 = new DecimalFormat("#.##E0");

	/**
	 * Constructor with a File object
	 * 
	 * @param file
	 *            to write results
	 */
	public ResultWriter(File file) {
		this.file = file;
	}

	/**
	 * Constructor with a file path
	 * 
	 * @param filePath
	 *            to write results
	 */
	public ResultWriter(String filePath) {
		file = new File(filePath);
	}

	/**
	 * Output text format results
	 * 
	 * @param resultList
	 *            predicted results
	 * @throws IOException
	 *             if the file cannot be opened or written
	 */
	public void txtOutput(LinkedList resultList) throws IOException {
		// Opens in append mode, so the column header is written only while the file is still
		// empty. The file is closed on every path.
		try (FileWriter fw = new FileWriter(file, true)) {

			if (file.length() == 0)
				fw.append("Position\tCode\tKinase\tPeptide\tScore\tCutoff\r\n");

			if (resultList != null) {
				Iterator it = resultList.iterator();

				while (it.hasNext()) {
					GPSResult result = (GPSResult) it.next();

					// Position -1 marks a separator entry. Its kinase text becomes a heading line,
					// or a blank line if the text is empty.
					if (result.getPosition() == -1) {
						if (result.getKinase().equals(""))
							fw.append("\r\n");
						else
							fw.append(result.getKinase() + "\r\n");

						continue;
					}

					// Rounds to three decimals through the formatter, for example 0.12345 gives
					// 0.123. Values below 0.001, negatives included, switch to scientific form:
					// 0.0001234 gives 1.23E-4 rather than 0.
					double score = Double.parseDouble(format.format(result
							.getScore()));

					if (result.getScore() < 0.001)
						score = Double.parseDouble(format2.format(result
								.getScore()));

					// A cutoff of negative infinity means no cutoff applies and is written as N/A.
					if (result.getCutoff() == Double.NEGATIVE_INFINITY) {
						fw.append(result.getPosition() + "\t"
								+ result.getCode() + "\t"
								+ result.getKinase() + "\t"
								+ result.getPeptide() + "\t" + score + "\t"
								+ "N/A" + "\r\n");
						continue;
					} else {
						double cutoff = Double.parseDouble(format.format(result
								.getCutoff()));

						if (result.getCutoff() < 0.001)
							cutoff = Double.parseDouble(format2.format(result
									.getCutoff()));

						fw.append(result.getPosition() + "\t"
								+ result.getCode() + "\t"
								+ result.getKinase() + "\t"
								+ result.getPeptide() + "\t" + score + "\t"
								+ cutoff + "\r\n");
					}
				}
			} else
				fw.append("no site was predicted\r\n");

			fw.flush();
		}
	}

	/**
	 * Output html format results
	 * 
	 * @param resultList
	 *            predicted results
	 * @throws IOException
	 *             if the file cannot be opened or written
	 */
	public void htmlOutput(LinkedList resultList) throws IOException {
		// Unlike txtOutput, the HTML head is written on every call, even when the file already
		// has content. The file is closed on every path.
		try (FileWriter fw = new FileWriter(file, true)) {

			fw.append("<html>\n"
					+ "<head>\n"
					+ "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>\n"
					+ "<title></title>\n" 
					+ "<style type='text/css'>\n"
					+ "<!--\n"
					+ ".STYLE1 {color: #FFFFFF}\n"
					+ ".STYLE2 {color: #FF0000}\n" 
					+ "\n" 
					+ "-->\n"
					+ "</style>\n" 
					+ "</head>\n");

			fw.append("\n<body>\n" + "<table width='780' border='0' align='center'>\n"
					+ "<tr>\n" + "<td>\n");

			if (resultList != null) {
				fw.append("<table width='780' border='1' cellpadding='0' cellspacing='0' bordercolor='#999999' bgcolor='#FFFFCC'>");
				fw.append("<tr>\n"
						+ "<th width='90' bgcolor='#000000' scope='col'><span class='STYLE1'>Position</span></th>\n");
				fw.append("<th width='50' bgcolor='#000000' scope='col'><span class='STYLE1'>Code</span></th>\n");
				fw.append("<th width='230' bgcolor='#000000' scope='col'><span class='STYLE1'>Kinase</span></th>\n");
				fw.append("<th width='210' bgcolor='#000000' scope='col'><span class='STYLE1'>Peptide</span></th>\n");
				fw.append("<th width='100' bgcolor='#000000' scope='col'><span class='STYLE1'>Score</span></th>\n");
				fw.append("<th width='100' bgcolor='#000000' scope='col'><span class='STYLE1'>Cutoff</span></th>\n"
						+ "</tr>\n");

				Iterator it = resultList.iterator();

				while (it.hasNext()) {
					GPSResult result = (GPSResult) it.next();

					// A separator entry becomes a grey row spanning all six columns. An empty
					// kinase text writes nothing.
					if (result.getPosition() == -1) {
						if (!result.getKinase().equals(""))
						fw.append("<tr>\n"
								+ "<td colspan='6' bgcolor='#E1E1E1'>"
								+ result.getKinase() + "</td>\n" 
								+ "</tr>\n");
						continue;
					}

					fw.append("<tr>\n");
					fw.append("<td><div align='center'>"
							+ result.getPosition() + "</div></td>\n");
					fw.append("<td><div align='center'>" + result.getCode()
							+ "</div></td>\n");
					fw.append("<td><div align='center'>" + result.getKinase()
							+ "</div></td>\n");

					// The peptide needs at least eight characters. The character at index 7 is
					// shown in STYLE2 red, so "ABCDEFGHIJ" renders as ABCDEFG, a red H, then IJ.
					String peptide = result.getPeptide();
					fw.append("<td><div align='center'>"
							+ peptide.substring(0, 7)
							+ "<span class='STYLE2'>" + peptide.charAt(7)
							+ "</span>" + peptide.substring(8)
							+ "</div></td>\n");

					// There is no scientific fallback here, so a score of 0.0004 shows as "0".
					fw.append("<td><div align='center'>"
							+ format.format(result.getScore()) + "</div></td>\n");

					if (result.getCutoff() == Double.NEGATIVE_INFINITY)
						fw.append("<td><div align='center'>N/A</div></td>\n");
					else
						fw.append("<td><div align='center'>"
								+ format.format(result.getCutoff())
								+ "</div></td>\n");

					fw.append("</tr>\n");
				}

				fw.append("</table>\n" + "</td>\n" + "</tr>\n" + "</table>\n" + "</body>\n" + "</html>");
			} else
				fw.append("No site was predicted\r\n" + "</td>\n" + "</tr>\n" + "</table>\n" + "</body>\n" + "</html>");

			fw.flush();
		}
	}
}
