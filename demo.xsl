<?xml version="1.0"?>
<!-- The XML output of a cube view's report (<OUTXML) as an HTML table: the column axis (Axis0)
     across, the row axis (Axis1) down, the cells by ordinal. The server reads it from its working
     folder for IEssCubeView.getHtmlOutput(). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html"/>
  <xsl:variable name="columns" select="/*/Axes/Axis[@name='Axis0']/Tuples/Tuple"/>
  <xsl:template match="/">
    <html><body><table border="1">
      <tr>
        <xsl:for-each select="/*/Axes/Axis[@name='Axis1']/Tuples/Tuple[1]/Member"><th/></xsl:for-each>
        <xsl:for-each select="$columns"><th><xsl:for-each select="Member"><xsl:value-of select="Caption"/><xsl:text> </xsl:text></xsl:for-each></th></xsl:for-each>
      </tr>
      <xsl:for-each select="/*/Axes/Axis[@name='Axis1']/Tuples/Tuple">
        <xsl:variable name="first" select="(position() - 1) * count($columns)"/>
        <tr>
          <xsl:for-each select="Member"><th><xsl:value-of select="Caption"/></th></xsl:for-each>
          <xsl:for-each select="$columns">
            <xsl:variable name="ordinal" select="$first + position() - 1"/>
            <td><xsl:value-of select="/*/CellData/Cell[@CellOrdinal = $ordinal]/Value"/></td>
          </xsl:for-each>
        </tr>
      </xsl:for-each>
    </table></body></html>
  </xsl:template>
</xsl:stylesheet>
