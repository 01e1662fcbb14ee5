<?xml version="1.0" encoding="UTF-8"?>
<!--
  Renders one sentence (an S element, or a document holding one) as an HTML fragment for the
  sentences pane. Only the MARKEDUP_TEXT of the sentence is shown: its text as it is, and its phr
  terms with the upstream or downstream term of the shown action in bold red.

  Which terms those are is asked of belsalor.belsalor60test.processedLog.ImportantTermXSLTExt as a
  Xalan Java extension: the namespace below names the class, ToHtml passes nothing in, and since
  isImportant is an instance method called without an instance, Xalan makes one with the default
  constructor. The terms themselves sit in static fields that ToHtml sets before each transform.
-->
<xsl:stylesheet version="1.0"
    xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:term="xalan://belsalor.belsalor60test.processedLog.ImportantTermXSLTExt"
    exclude-result-prefixes="term">

  <!-- a fragment spliced into a larger page: no declaration, no html or head wrapper -->
  <xsl:output method="html" omit-xml-declaration="yes" indent="no"/>

  <!-- text outside a sentence's MARKEDUP_TEXT, e.g. the phr terms repeated in ACTION, is not shown -->
  <xsl:template match="text()"/>

  <xsl:template match="S">
    <xsl:apply-templates select="MARKEDUP_TEXT" mode="sentence"/>
  </xsl:template>

  <!--
    A phr holds the term as text (its name); sem, tn, p, t and tp are only read by the loader. The
    term is compared the way the loader builds the action's names from it, text joined.
  -->
  <xsl:template match="phr" mode="sentence">
    <xsl:choose>
      <xsl:when test="term:isImportant(string(.))">
        <b><font color="#CC0000"><xsl:value-of select="."/></font></b>
      </xsl:when>
      <xsl:otherwise>
        <xsl:value-of select="."/>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <!-- other markup inside the sentence keeps its text -->
  <xsl:template match="*" mode="sentence">
    <xsl:apply-templates mode="sentence"/>
  </xsl:template>

  <xsl:template match="text()" mode="sentence">
    <xsl:value-of select="."/>
  </xsl:template>

</xsl:stylesheet>
