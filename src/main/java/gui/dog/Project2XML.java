/*
 * Converts between a list of Component objects and an XML project file. The file's root project
 * element carries the version "DOG 1.0" and holds one component element per protein, domain, site
 * or note. Saving splits each component's delimited parameter string into attributes and text, and
 * opening rejoins them in the same field order, so each writer and its matching branch in
 * analysisXML must change together. The doc field is shared: buildDocument sets it before the
 * element writers use it, and open parses into it before analysisXML reads it. save and open()
 * need the path given to the constructor.
 */
package gui.dog;

import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Project2XML {
	/**
	 * Current DOM; each buildDocument and open call replaces it, and the element writers and
	 * analysisXML read it.
	 */
	private Document doc;
	/**
	 * Must match the separator used by the dialogs that build parameter strings; each of its
	 * characters separates fields on its own.
	 */
	private String DELIMIT = "#&%";
	private String filePath;
	/**
	 * Written as the root's version attribute on save, and required as an exact match on open; a
	 * file with any other value is rejected.
	 */
	private String version="DOG 1.0";
	
	public Project2XML(String filePath){
		this.filePath=filePath;
	}
	
	
	public Project2XML(){
		
	}
	
	/**
	 * 
	 * Element layout written for each component type:
	 * Protein create
	 * 		<component type="protein">
	 *			<length height="" size="" color="">
	 *			</length>
	 *		</component>
	 * Domain create
	 * 		<component type="domain">
	 *				<start direction="">
	 *				</start>
	 *				<end direction="">
	 *				</end>
	 *				<name size="" color="" direction="">
	 *				</name>
	 *			</component>
	 * Site create
	 *		<component type="site">
	 *				<position height="" line="" >
	 *				</position>
	 *				<text direction="" size="" color="">
	 *				</text>
	 *			</component>
	 * Note create
	 * 		<component type="note">
	 *				<text direction="" height="" style="" size="" color="">
	 *				</text>
	 *			</component>
	 * 
	 *
	 */
	private Element proteinElement(Component component) {

		// The protein parameter is length, height, size. The length becomes the element's text,
		// and the color is written as "r,g,b"; for example, Color(255,0,0) gives "255,0,0".
		Element proteinElement = doc.createElement("component");
		Element proteinLengthElement = doc.createElement("length");
		
		Color color = component.getColor();
		proteinElement.setAttribute("type", "protein");
		proteinElement.appendChild(proteinLengthElement);
		String parameter=component.getParameter();
		StringTokenizer st= new StringTokenizer(parameter,DELIMIT);
		String proteinLength=st.nextToken();
		String height=st.nextToken();
		String size=st.nextToken();
		
		proteinLengthElement.setAttribute("height", height);
		proteinLengthElement.setAttribute("size", size);
		proteinLengthElement.setAttribute("color", color.getRed() + ","
				+ color.getGreen() + "," + color.getBlue());
		proteinLengthElement.setTextContent(proteinLength);
		return proteinElement;

	}

	private Element domainElement(Component component) {

		Element domainElement = doc.createElement("component");
		Element domainStartElement = doc.createElement("start");
		Element domainEndElement = doc.createElement("end");
		Element domainNameElement = doc.createElement("name");

		domainElement.setAttribute("type", "domain");
		Color color=component.getColor();
		
		String parameter=component.getParameter();
		StringTokenizer st= new StringTokenizer(parameter,DELIMIT);
		// Seven fields in this order: start, start direction, end, end direction, name, name
		// direction, name size. analysisXML rebuilds them in the same order, and only the name
		// element carries the color.
		String start=st.nextToken();
		String startDrawType=st.nextToken();
		String end=st.nextToken();
		String endDrawType=st.nextToken();
		String name=st.nextToken();
		String nameDrawType=st.nextToken();
		String size=st.nextToken();
		
		domainElement.appendChild(domainStartElement);
		domainStartElement.setAttribute("direction", startDrawType);
		domainStartElement.setTextContent(start);

		domainElement.appendChild(domainEndElement);
		domainEndElement.setAttribute("direction", endDrawType);
		domainEndElement.setTextContent(end);

		domainElement.appendChild(domainNameElement);
		domainNameElement.setAttribute("direction", nameDrawType);
		domainNameElement.setAttribute("size", size);
		domainNameElement.setAttribute("color", color.getRed() + ","
				+ color.getGreen() + "," + color.getBlue());
		domainNameElement.setTextContent(name);

		return domainElement;

	}

	private Element siteElement(Component component) {

		Element siteElement = doc.createElement("component");
		Element sitePositionElement = doc.createElement("position");
		Element siteTextElement = doc.createElement("text");

		siteElement.setAttribute("type", "site");
		Color color=component.getColor();
		StringTokenizer st= new StringTokenizer(component.getParameter(),DELIMIT);
		// Six fields: position, text, height, direction, size, line. Height and line go on the
		// position element, and the direction, size and color go on the text element.
		String	site=st.nextToken();
		String text=st.nextToken();
		String height=st.nextToken();
		String direct=st.nextToken();
		String size=st.nextToken();
		String line=st.nextToken();
		
		siteElement.appendChild(sitePositionElement);
		sitePositionElement.setAttribute("height", height);
		sitePositionElement.setTextContent(site);
		sitePositionElement.setAttribute("line", line);
		
		siteElement.appendChild(siteTextElement);
		siteTextElement.setAttribute("direction", direct);
		siteTextElement.setAttribute("size", size);
		siteTextElement.setAttribute("color", color.getRed() + ","
				+ color.getGreen() + "," + color.getBlue());
		siteTextElement.setTextContent(text);

		return siteElement;

	}

	private Element noteElement(Component component){
		
		Element noteElement = doc.createElement("component");
		Element noteTextElement = doc.createElement("text");

		noteElement.setAttribute("type", "note");
		Color color=component.getColor();
		StringTokenizer st= new StringTokenizer(component.getParameter(),DELIMIT);
		// Five fields in the order NoteDialog writes them: text, distance, size, direction, style.
		// The second field, the note's distance, is stored under the height attribute.
		String text=st.nextToken();
		String height=st.nextToken();
		String size=st.nextToken();
		String direct=st.nextToken();
		String style=st.nextToken();
		
		noteElement.appendChild(noteTextElement);
		noteTextElement.setAttribute("direction", direct);
		noteTextElement.setAttribute("height", height);
		noteTextElement.setAttribute("size", size);
		noteTextElement.setAttribute("style", style);
		noteTextElement.setAttribute("color", color.getRed() + ","
				+ color.getGreen() + "," + color.getBlue());
		noteTextElement.setTextContent(text);

		return noteElement;
	
	}

	private Document buildDocument(LinkedList componentList) {

		// Creates a fresh empty document in doc, which the element writers below build into.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		try {
			DocumentBuilder builder = factory.newDocumentBuilder();

			doc = builder.newDocument();

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Element projectElement = doc.createElement("project");
		doc.appendChild(projectElement);
		
		projectElement.setAttribute("version", version);
		
		// Components are appended in list order, and any type other than the four handled here is
		// left out of the file.
		Iterator iter = componentList.iterator();
		while (iter.hasNext()) {
			Component component = (Component) iter.next();
			if (component.getType() == ComponentEnum.Protein) {
				projectElement.appendChild(proteinElement(component));
				
			} else if (component.getType() == ComponentEnum.Domain) {
				projectElement.appendChild(domainElement(component));
			} else if (component.getType() == ComponentEnum.Site) {
				projectElement.appendChild(siteElement(component));
			} else if (component.getType() == ComponentEnum.Note) {
				projectElement.appendChild(noteElement(component));
			} 
		}
		return doc;
	}

	/**
	 * @throws IOException if the file cannot be created or written; the caller tells the user
	 */
	public void save(LinkedList componentList) throws IOException {
		Document doc=buildDocument(componentList);
		
		// The bytes are UTF-8, the encoding the file declares, whatever the platform's default.
		Writer pwriter =new OutputStreamWriter(new FileOutputStream(filePath),"UTF-8");
		try {
			// Indenting is turned on, so the file has line breaks and nesting. The writer is
			// closed in finally even when serialization throws, and the exception still reaches
			// the caller.
			XMLSerializer serl =new XMLSerializer(pwriter,new OutputFormat("xml","UTF-8",true));
			serl.serialize(doc);
		} finally {
			pwriter.close();
		}
	}
	
	public LinkedList open(){
		
		// An empty list is what comes back when any step fails. A missing or unreadable file, a
		// parser without the DOCTYPE feature, or malformed XML all land in a catch block that does
		// nothing.
		LinkedList componentList= new LinkedList();
		
		try {
			
			DocumentBuilderFactory factory  =DocumentBuilderFactory.newInstance();
			// project files carry no DOCTYPE; refusing it blocks external entities
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc=builder.parse(new File(filePath));
			componentList=analysisXML();
			
		} catch (FileNotFoundException e) {
			
		} catch (IOException e) {
			
		} catch (ParserConfigurationException e) {
			
		} catch (SAXException e) {
			
		}
		
		return componentList;
		
	}

	public LinkedList open(InputStream input){
		
		// Same steps as open(), but the XML is read from the given stream instead of filePath.
		LinkedList componentList= new LinkedList();
		
		try {
			
			DocumentBuilderFactory factory  =DocumentBuilderFactory.newInstance();
			// project files carry no DOCTYPE; refusing it blocks external entities
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc=builder.parse(input);
			componentList=analysisXML();
			
		} catch (FileNotFoundException e) {
			
		} catch (IOException e) {
			
		} catch (ParserConfigurationException e) {
			
		} catch (SAXException e) {
		}
		
		return componentList;
		
	}
	
	private LinkedList analysisXML(){
		
		LinkedList componentList= new LinkedList();
		
		Element root=doc.getDocumentElement();
		String projectVersion=root.getAttribute("version");
		// A missing version attribute reads as an empty string and fails this check like any other
		// mismatch. The message names filePath, which is null when the instance was built without
		// a path.
		if(!projectVersion.equals(version)){
			JOptionPane.showMessageDialog(null,
					filePath+" not a "+version+" project or has been corrupted.",
					"Error : cannot open file", JOptionPane.ERROR_MESSAGE, null);
			return componentList;
		}
		// getElementsByTagName searches all descendants in document order, so components come back
		// in the order save wrote them.
		NodeList projectNodeList=root.getElementsByTagName("component");
		
		for(int i=0;i<projectNodeList.getLength();i++){
			Element component=(Element)projectNodeList.item(i);
			// get type 
			String componentType=component.getAttribute("type");
			
			if(componentType.equals("protein")){
				Element proteinLength=(Element)component.getElementsByTagName("length").item(0);
				String length=proteinLength.getTextContent();
				String height=proteinLength.getAttribute("height");
				String size=proteinLength.getAttribute("size");
				String colorStr=proteinLength.getAttribute("color");
				// The "r,g,b" string is split on commas and each part is parsed as an int; a part
				// that is not a number throws NumberFormatException, which none of open's catch
				// blocks handle.
				StringTokenizer st= new StringTokenizer(colorStr,",");
				Color color=new Color(Integer.parseInt(st.nextToken()),Integer.parseInt(st.nextToken()),
						Integer.parseInt(st.nextToken()));
				String parameter=length+DELIMIT+height+DELIMIT+size;
				// Static state shared with the dialogs: NoteDialog's preview draws its protein in
				// this color, so loading a file changes the preview color.
				PreviewPanel.proteinColor=color;
				componentList.add(new Component(ComponentEnum.Protein,parameter ,color));
			}else if(componentType.equals("domain")){
				Element domainStart=(Element)component.getElementsByTagName("start").item(0);
				String start=domainStart.getTextContent();
				String startDirect=domainStart.getAttribute("direction");
				
				Element domainEnd=(Element)component.getElementsByTagName("end").item(0);
				String end=domainEnd.getTextContent();
				String endDirect=domainEnd.getAttribute("direction");
				
				Element domainName=(Element)component.getElementsByTagName("name").item(0);
				String name=domainName.getTextContent();
				// An empty name becomes one space because StringTokenizer skips empty fields. In
				// "1#&%Up#&%9#&%Up#&%#&%Up#&%12" only six tokens remain, so the name direction
				// would be read as the name.
				if(name.equals("")){
					name=" ";
				}
				String nameDirect=domainName.getAttribute("direction");
				String nameSize=domainName.getAttribute("size");
				String colorStr=domainName.getAttribute("color");
				StringTokenizer st= new StringTokenizer(colorStr,",");
				Color color=new Color(Integer.parseInt(st.nextToken()),Integer.parseInt(st.nextToken()),
						Integer.parseInt(st.nextToken()));
				
				// Rejoined in the same order that domainElement tokenizes, so saving after opening
				// writes the same fields.
				String parameter=start+DELIMIT+startDirect+DELIMIT+end+DELIMIT+endDirect+DELIMIT
				+name+DELIMIT+nameDirect+DELIMIT+nameSize ;
				
				componentList.add(new Component(ComponentEnum.Domain,parameter ,color));
			}else if(componentType.equals("site")){
				Element sitePosition=(Element)component.getElementsByTagName("position").item(0);
				String position=sitePosition.getTextContent();
				String height=sitePosition.getAttribute("height");
				String line=sitePosition.getAttribute("line");
				
				Element siteText=(Element)component.getElementsByTagName("text").item(0);
				String text=siteText.getTextContent();
				// As for a domain name, a single space keeps the slot of an empty text.
				if(text.equals("")){
					text=" ";
				}
				String direct=siteText.getAttribute("direction");
				String size=siteText.getAttribute("size");
				String colorStr=siteText.getAttribute("color");
				StringTokenizer st= new StringTokenizer(colorStr,",");
				Color color=new Color(Integer.parseInt(st.nextToken()),Integer.parseInt(st.nextToken()),
						Integer.parseInt(st.nextToken()));
				
				// The order position, text, height, direction, size, line mirrors siteElement's
				// tokenizing.
				String parameter=position+DELIMIT+text+DELIMIT+height+DELIMIT+direct+DELIMIT+size+DELIMIT+line ;
				
				componentList.add(new Component(ComponentEnum.Site,parameter ,color));
			}else if(componentType.equals("note")){
				Element noteText=(Element)component.getElementsByTagName("text").item(0);
				String text=noteText.getTextContent();
				// An empty note text also becomes one space so it keeps its field slot.
				if(text.equals("")){
					text=" ";
				}
				String height=noteText.getAttribute("height");
				String direct=noteText.getAttribute("direction");
				String size=noteText.getAttribute("size");
				String style=noteText.getAttribute("style");
				String colorStr=noteText.getAttribute("color");
				StringTokenizer st= new StringTokenizer(colorStr,",");
				Color color=new Color(Integer.parseInt(st.nextToken()),Integer.parseInt(st.nextToken()),
						Integer.parseInt(st.nextToken()));
				
				// The order text, height, size, direction, style matches noteElement and
				// NoteDialog.setComponent, with height carrying the note's distance.
				String parameter=text+DELIMIT+height+DELIMIT+size+DELIMIT+direct+DELIMIT+style ;
				
				componentList.add(new Component(ComponentEnum.Note,parameter ,color));
			}
		
		}
		
		return componentList;
	}
	
	public static void main(String[] args) {
		// Opens the fixed path below and discards the resulting list.
		new Project2XML("E:/1.GPS").open();
	}

}
