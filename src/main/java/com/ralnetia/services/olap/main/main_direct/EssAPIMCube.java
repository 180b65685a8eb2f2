/*
 * Client-side partition routines: some drive server requests over the connection's EssNetClient
 * session, and others read and write partition definition files through the connection's open-file
 * table. Server routines check the connection and arguments, connect, send a request code with a
 * parameter count, stream typed values, then receive the response and run EssMAPIDir.checkNetError
 * before reading typed results. Outline change records follow one fixed order, written by
 * EssSendChangeRecordsToServer and parsed back by PartitionReadOtlChangeFile, with the same bit
 * tests on both sides choosing which relative blocks appear. Definition files yield an int
 * descriptor from addOpenFile that the read, write and close routines look up.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssAttributeValue;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssPART;
import com.ralnetia.services.olap.main.EssPARTCONNECTINFO;
import com.ralnetia.services.olap.main.EssPARTDEF;
import com.ralnetia.services.olap.main.EssPARTDEFAREAS;
import com.ralnetia.services.olap.main.EssPARTDEFCONNECT;
import com.ralnetia.services.olap.main.EssPARTDEFINED;
import com.ralnetia.services.olap.main.EssPARTDEFInvalid;
import com.ralnetia.services.olap.main.EssPARTDEFMAP;
import com.ralnetia.services.olap.main.EssPARTDEFTYPE;
import com.ralnetia.services.olap.main.EssPARTHDR;
import com.ralnetia.services.olap.main.EssPARTINFO;
import com.ralnetia.services.olap.main.EssPARTOTLCHANGEAPI;
import com.ralnetia.services.olap.main.EssPARTOTLCHGFILE;
import com.ralnetia.services.olap.main.EssPARTOTLDIMASSOCCHGAPI;
import com.ralnetia.services.olap.main.EssPARTOTLDIMATTRIBAPI;
import com.ralnetia.services.olap.main.EssPARTOTLDIMCHGAPI;
import com.ralnetia.services.olap.main.EssPARTOTLMBRASSOCCHGAPI;
import com.ralnetia.services.olap.main.EssPARTOTLMBRATTRAPI;
import com.ralnetia.services.olap.main.EssPARTOTLMBRCHGAPI;
import com.ralnetia.services.olap.main.EssPARTOTLMBRRSRVDAPI;
import com.ralnetia.services.olap.main.EssPARTOTLNAMECHGAPI;
import com.ralnetia.services.olap.main.EssPARTOTLNAMEDGENLEVAPI;
import com.ralnetia.services.olap.main.EssPARTOTLNAMEMAPAPI;
import com.ralnetia.services.olap.main.EssPARTOTLOSNRELATIVESAPI;
import com.ralnetia.services.olap.main.EssPARTOTLQRYFILTER;
import com.ralnetia.services.olap.main.EssPARTOTLQUERY;
import com.ralnetia.services.olap.main.EssPARTOTLREAD;
import com.ralnetia.services.olap.main.EssPARTOTLSELECTCHG;
import com.ralnetia.services.olap.main.EssPARTOTLSelectApply;
import com.ralnetia.services.olap.main.EssPARTREPL;
import com.ralnetia.services.olap.main.EssPARTSLCT;
import com.ralnetia.services.olap.main.EssPARTSLCTValidate;
import com.ralnetia.services.olap.main.EssPartitionDefFileInfo;

import java.io.IOException;
import java.io.RandomAccessFile;

class EssAPIMCube
{

  /**
   * Longest scrambled password string accepted when reading a definition file;
   * adShrDdbReadLenString raises message 1090023 for anything longer. Scrambling writes two
   * characters per plain character, so the plain password is about half this length.
   */
  static final int ESS_DDB_PASSLEN = 203;
  /**
   * Sixteen-entry lookup table, one character per nibble value 0 to 15. adShrDdbPasswordScramble
   * indexes it and adShrDdbPasswordUnscramble searches it, so its order must stay fixed or stored
   * passwords stop matching.
   */
  final static char[] pad = new String("qpsjfndlewirxzth").toCharArray();

  // statuses 2 and 3 mark a relative whose name (and value) follow on the wire
  static private boolean ESS_PARTOTL_OSN_REL_IS_PRESENT_M( int Status )
  {
    // Shared by the sender and by the readers in PartitionReadOtlChangeFile. A name (and, for
    // member changes, a typed value) follows the status byte exactly when this holds, so both
    // sides must apply the same test to keep the stream aligned.
    return Status == 2 || Status == 3;
  }

  /**
   * Writes one complete change set into a request that the caller has already opened; it neither
   * connects nor sends a request header. PartitionApplyOtlChangeRecs sends the file name before it
   * and the closing send after it. The order is source time, alias changes, every dimension-level
   * record, then a second pass with each dimension's member changes. Counts come from the stored
   * count fields, and each loop also stops at the end of its linked list.
   */
  private static void EssSendChangeRecordsToServer( Connection Conn,
                                                    EssPARTOTLCHANGEAPI pOtlChg,
                                                    long SourceTime
                                                  )
                                     throws IOException, EssMAPIException
  {
    // Passed to the connection and null checks so that their messages name this routine.
    String FunctionNamePn = "EssSendChangeRecordsToServer";
    int    IntValue = 0;
    int    value    = 0;
    EssPARTOTLNAMEMAPAPI  pNameMapChg;
    EssPARTOTLDIMCHGAPI    pDimChg;
    EssPARTOTLMBRCHGAPI    pMbrChg;
    EssPARTOTLDIMATTRIBAPI pDimAttrib;
    EssPARTOTLNAMEDGENLEVAPI pNamedGenLev;
    EssPARTOTLNAMECHGAPI  pNameChg;
    EssPARTOTLMBRATTRAPI pMbrAttrAPIWrk;
    EssPARTOTLOSNRELATIVESAPI pRsrvdWrk;
    EssPARTOTLDIMASSOCCHGAPI pDimAssocChg;
    EssPARTOTLMBRASSOCCHGAPI pMbrAssocChg;
    EssAttributeValue pAttrValue;
    int     i,j,         /* counter loops */
            MbrNdx;
    char    cData;
    short   sData;
    // Placeholder sent in place of a null calc formula or a null crMbrName, so those string fields
    // are present on the wire in every case.
    String  szrsrvdMemberName = "";

    // Validate Connection
    if( ! Conn.isConnected(0, false, FunctionNamePn ) )
    {
      // Thrown before the session is touched, so a dead connection sends nothing.
      throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
    }

    // Validate Parameters
    EssUtilsDir.checkNull(Conn, pOtlChg, FunctionNamePn, 2);

    // The session is taken as already connected and mid-request; every send below appends to the
    // request the caller began.
    EssNetClient hClient = Conn.getSession();

    // send source time and aliastable count from the client
    hClient.adNetSendData( new Integer((int)SourceTime), 6, 4);

    // Every value goes out as adNetSendData(value, typeCode, byteWidth): ints use code 6 with
    // width 4, shorts code 4 (or 3) with width 2, single bytes 2/1, booleans 9/1, doubles 8/8 and
    // strings 10 with width 0. The receiving side reads with the same codes, so any change here
    // must be mirrored in PartitionReadOtlChangeFile.
    hClient.adNetSendData( new Integer ((int)pOtlChg.getAliasTableCount()), 6, 4);

    // Alias table changes form a singly linked list walked through getNext; the loop ends at the
    // stored count or at a null link, whichever comes first.
    pNameMapChg  = pOtlChg.getAliasTableChg();

    for( i = 0  ;  (pNameMapChg != null) && (i < pOtlChg.getAliasTableCount());
         i++, pNameMapChg =  pNameMapChg.getNext() )
    {
      // Each alias entry is an operator short followed by two names, the same three-field layout
      // used later for UDA and member alias changes.
      hClient.adNetSendData( new Short (pNameMapChg.getOperator ()), 4, 2);
      hClient.adNetSendData( pNameMapChg.getName(), 10, 0);
      hClient.adNetSendData( pNameMapChg.getName2(), 10, 0);
    }

    // The dimension count precedes the first pass. The member-change pass reuses the same count,
    // so both passes cover the same dimensions in the same order.
    hClient.adNetSendData( new Integer ((int) pOtlChg.getDimensionCount()), 6, 4);

    pDimChg  = pOtlChg.getDimchg();

    for( i = 0 ; (pDimChg != null) && (i < pOtlChg.getDimensionCount());
         i++, pDimChg = pDimChg.getNext() )
    {
      // The change type goes first because its bits, retested through sData below, decide whether
      // source and destination relative blocks follow this record.
      hClient.adNetSendData( new Short (pDimChg.getDimChgType ()), 4, 2);
      // getDimAttribute must return an object; its fields are read with no null test.
      pDimAttrib = pDimChg.getDimAttribute ();
      hClient.adNetSendData( new Short (pDimAttrib.getDimType ()), 4, 2);

      // dimension tag as bit mask
      IntValue = 0;
      // Dimension tags travel as one-bit masks: tag 1 becomes 0x0001, 2 becomes 0x0002, 3 becomes
      // 0x0004, 5 becomes 0x0008 and 6 becomes 0x0010. Tag 4 and any unlisted value fall to the
      // default and go out as 0, the same as tag 0. PartitionReadOtlChangeFile maps the masks
      // back.
      switch( pDimAttrib.getusDimTag () )
      {
        case  0:
          IntValue = 0x0000;
          break;
        case  1:
          IntValue = 0x0001;
          break;
        case  2:
          IntValue = 0x0002;
          break;
        case  3:
          IntValue = 0x0004;
          break;
        case  5:
          IntValue = 0x0008;
          break;
        case  6:
          IntValue = 0x0010;
          break;
        default:
          break;
      }
      // Every mapped value fits in a short, so the cast loses nothing.
      hClient.adNetSendData( new Short ((short) IntValue), 4, 2);

      // Named levels follow as a count, then operator, level number and name for each entry. The
      // level number uses type code 3 instead of 4, and the reader reads it with 3 as well.
      hClient.adNetSendData( new Integer ((int) pDimAttrib.getNamedLevNum ()), 6, 4);

      pNamedGenLev = pDimAttrib.getNamedLev ();
      // Level entries are walked like the alias entries, stopping at the stored count or a null
      // link.
      for( j = 0; ( pNamedGenLev != null ) && (j < pDimAttrib.getNamedLevNum ()) ; j++,pNamedGenLev = pNamedGenLev.getNext() )
      {
        hClient.adNetSendData( new Short (pNamedGenLev.getOperator ()), 4, 2);
        hClient.adNetSendData( new Short (pNamedGenLev.getGenLev ()), 3, 2);
        hClient.adNetSendData( pNamedGenLev.getName(), 10, 0);
      }

      // Named generations reuse the named-level entry layout and the same EssPARTOTLNAMEDGENLEVAPI
      // list type.
      hClient.adNetSendData( new Integer ((int)pDimAttrib.getNamedGenNum ()), 6, 4);

      pNamedGenLev = pDimAttrib.getNamedGen ();
      for( j = 0 ;  (pNamedGenLev != null) && (j < pDimAttrib.getNamedGenNum ());
           j++, pNamedGenLev = pNamedGenLev.getNext() )
      {
        hClient.adNetSendData( new Short (pNamedGenLev.getOperator ()), 4, 2);
        hClient.adNetSendData( new Short (pNamedGenLev.getGenLev()),  3, 2);
        hClient.adNetSendData( pNamedGenLev.getName(), 10, 0);
      }

      // Three names close the attribute block: base member, old name and new name, read back in
      // that order.
      hClient.adNetSendData( pDimAttrib.getBasememberName(), 10, 0);
      hClient.adNetSendData( pDimAttrib.getOldName(), 10, 0);
      hClient.adNetSendData( pDimAttrib.getNewName(), 10, 0);

      // The reject flag comes from the member reserved block, which must be present even when no
      // relative blocks are sent.
      hClient.adNetSendData( new Boolean(pDimChg.getMemberReserved ().getReject ()), 9, 1);

      // sData holds the change type so that the block tests below match the reader's. Source
      // relatives go out when any of bits 2, 4, 8 or 0x10 is set, and destination relatives when
      // bit 8 or 1 is set. For example, change type 8 sends both blocks, 1 sends only destination
      // and 0 sends neither.
      sData = (short)pDimChg.getDimChgType ();
      if( (sData & 2)    > 0   ||
            (sData & 4)  > 0   ||
            (sData & 8)    > 0   ||
            (sData & 0x10)> 0     )

      {
        pRsrvdWrk =  pDimChg.getMemberReserved ().getSrcRelatives ();

        // Relative blocks have eleven slots; a slot is sent only while the statuses array reaches
        // it, with one status byte per slot.
        for( j = 0;  j < 11 ; j++ )
        {
          // A null statuses array sends no slot at all for this block.
          if( pRsrvdWrk.getStatuses() != null && j < pRsrvdWrk.getStatuses().length )
          {
            // The status char is narrowed to a byte on the wire; a status of 2 or 3 is followed by
            // the slot's name.
            cData = pRsrvdWrk.getStatuses() [j];

            hClient.adNetSendData( new Byte(( byte) cData), 2, 1);

            if( ESS_PARTOTL_OSN_REL_IS_PRESENT_M(cData) )
            {
              // The name is sent only when the names array covers this slot.
              if( pRsrvdWrk.getNames() != null && pRsrvdWrk.getNames().length > j )
                hClient.adNetSendData( pRsrvdWrk.getNames() [j], 10, 0);
            }
          }
        }
      } /* Copy Src relatives */

      // Destination relatives use the same per-slot layout as the source block above, without
      // typed values at this dimension level.
      if( ((sData & 8) > 0) ||
            ((sData & 1)      > 0)
        )
      {
        /* destination_relatives */
        pRsrvdWrk =  pDimChg.getMemberReserved ().getDstRelatives ();
        for( j = 0;  j < 11 ; j++ )
        {
          if( pRsrvdWrk.getStatuses() != null && j < pRsrvdWrk.getStatuses().length )
          {
            cData = pRsrvdWrk.getStatuses() [j];

            hClient.adNetSendData( new Byte((byte)cData), 2, 1);

            if( ESS_PARTOTL_OSN_REL_IS_PRESENT_M( cData ) )
            {
              if( pRsrvdWrk.getNames() != null && pRsrvdWrk.getNames().length > j )
                hClient.adNetSendData( pRsrvdWrk.getNames() [j], 10, 0);
            }
          }
        }
      }

      // attribute data type as wire code
      value = pDimChg.getAttrType ();
      // Attribute data types travel as small codes: 9 becomes 1, 8 becomes 2, 10 becomes 3 and 11
      // becomes 4, while 0 and any unlisted type go out as 0. The reader reverses this table when
      // it rebuilds the attribute type.
      IntValue = 0;
      switch( value )
      {
        case 0:
          IntValue = 0x0000;
          break;
        case 9:
          IntValue = 0x0001;
          break;
        case 8:
          IntValue = 0x0002;
          break;
        case 10:
          IntValue = 0x0003;
          break;
        case 11:
          IntValue = 0x0004;
          break;
        default:
          break;
      }

      hClient.adNetSendData( new Short((short) IntValue), 4, 2);

      // The dimension association count is sent as a short, while the member association count
      // later goes out as an int; the reader uses the same widths.
      hClient.adNetSendData( new Short ((short) pDimChg.getDimAssocChgCnt ()), 4, 2);

      pDimAssocChg = pDimChg.getDimAssocChg ();
      // Each dimension association entry is its change type followed by the attribute dimension
      // name.
      for( j = 0; (pDimAssocChg != null ) &&   (j < pDimChg.getDimAssocChgCnt ()) ; j++, pDimAssocChg = pDimAssocChg.getNext() )
      {
        hClient.adNetSendData( new Short ((short) pDimAssocChg.getDimAssocChgType ()), 4, 2);
        hClient.adNetSendData( pDimAssocChg.getAttrDimName(), 10, 0);
      }

    } /* For Each Dimchg */


    // The second pass restarts at the list head, so all dimension-level records precede all member
    // changes and the reader can build the dimension list before filling it.
    pDimChg  = pOtlChg.getDimchg();

    for( i = 0 ; (pDimChg != null) && (i < pOtlChg.getDimensionCount());
         i++, pDimChg = pDimChg.getNext() )
    {
      // Member change count for this dimension, followed by its member changes as a linked list
      // bounded by that count.
      hClient.adNetSendData( new Integer ((int)pDimChg.getMemberChanges ()), 6, 4);

      pMbrChg = pDimChg.getMemberChange ();

      // MbrNdx walks the member changes and stops at the stored count or a null link.
      for( MbrNdx = 0;  (pMbrChg != null ) && ( MbrNdx < pDimChg.getMemberChanges ()) ;
           MbrNdx++, pMbrChg = pMbrChg.getNext() )
      {
        // The operator is the first member field sent; its bits, copied into IntValue further
        // down, choose the relative blocks for this member.
        hClient.adNetSendData( new Integer((int)(pMbrChg.getulOperator ())), 6, 4);
        hClient.adNetSendData( pMbrChg.getOperand1() , 10, 0);
        hClient.adNetSendData( pMbrChg.getOperand2() , 10, 0);
        hClient.adNetSendData( pMbrChg.getOperand3() , 10, 0);
        hClient.adNetSendData( pMbrChg.getOperand4() , 10, 0);
        // Operand1Attr is an int sent after the four operand names.
        hClient.adNetSendData( new Integer((int)(pMbrChg.getOperand1Attr ())), 6, 4);


        // getMemberAttribute must return an object; its status, calc, flags and two name-change
        // lists are sent for every member change.
        pMbrAttrAPIWrk  = pMbrChg.getMemberAttribute ();

        hClient.adNetSendData( new Short ((short) pMbrAttrAPIWrk.getStatus() ), 4, 2);

        if ( pMbrAttrAPIWrk.getCalc() == null )
          hClient.adNetSendData( szrsrvdMemberName, 10, 0);
        else
          hClient.adNetSendData( pMbrAttrAPIWrk.getCalc() , 10, 0);

        // Ucal uses type code 3 like the named level numbers, while atype uses 4.
        hClient.adNetSendData( new Short (pMbrAttrAPIWrk.getUcal ()) , 3, 2);
        hClient.adNetSendData( new Short (pMbrAttrAPIWrk.getAtype ()) , 4, 2);
        hClient.adNetSendData( new Boolean (pMbrAttrAPIWrk.getNocconvert ()) , 9, 1);

        if ( pMbrAttrAPIWrk.getCrMbrName () == null )
          hClient.adNetSendData( szrsrvdMemberName, 10, 0);
        else
          hClient.adNetSendData( pMbrAttrAPIWrk.getCrMbrName (), 10, 0);

        // UDA changes are a short count, then operator and two names per entry. getUdaChange and
        // getAliasChange must both return objects.
        pNameChg = pMbrAttrAPIWrk.getUdaChange ();

        hClient.adNetSendData( new Short (pNameChg.getCount ()) , 4, 2);

        pNameMapChg    = pNameChg.getNameMap ();
        for( j = 0 ; (pNameMapChg != null)  && (j < pNameChg.getCount ()); j++,
             pNameMapChg = pNameMapChg.getNext() )
        {
          hClient.adNetSendData( new Short ((short) pNameMapChg.getOperator ()), 4, 2);
          hClient.adNetSendData( pNameMapChg.getName(), 10, 0);
          hClient.adNetSendData( pNameMapChg.getName2(), 10, 0);
        }

        pNameChg       = pMbrAttrAPIWrk.getAliasChange ();

        hClient.adNetSendData( new Short (pNameChg.getCount ()) , 4, 2);

        pNameMapChg    = pNameChg.getNameMap ();
        for( j = 0 ; (pNameMapChg != null ) && ( j < pNameChg.getCount () ) ; j++,
             pNameMapChg = pNameMapChg.getNext() )
        {
          hClient.adNetSendData( new Short((short) pNameMapChg.getOperator ()), 4, 2);
          hClient.adNetSendData( pNameMapChg.getName() , 10, 0);
          hClient.adNetSendData( pNameMapChg.getName2(), 10, 0);
        }

        hClient.adNetSendData( new Boolean(pMbrChg.getMemberReserved ().getReject ()), 9, 1);

        // IntValue is reused to hold the operator bits, since its earlier use for dimension tags
        // is finished.
        IntValue = (int)pMbrChg.getulOperator();

        // Member-level source relatives use the same trigger bits as the dimension level (2, 4, 8
        // or 0x10). Unlike the dimension level, each present slot also carries a typed value after
        // its name.
        if( (IntValue & 2)    > 0 ||
              (IntValue & 0x10)   > 0 ||
              (IntValue & 8)      > 0 ||
              (IntValue & 4)    > 0 )
        {
          pRsrvdWrk = pMbrChg.getMemberReserved ().getSrcRelatives ();
          // The slot loop is capped at eleven, the number of slots the reader reads for every
          // block.
          for( j = 0;  j < 11 ; j++ )
          {
            if( pRsrvdWrk.getStatuses() != null && j < pRsrvdWrk.getStatuses().length )
            {
              cData = pRsrvdWrk.getStatuses() [j];
              hClient.adNetSendData( new Byte(((byte) cData)), 2, 1);

              if( ESS_PARTOTL_OSN_REL_IS_PRESENT_M( cData) )
              {
                if( pRsrvdWrk.getNames() != null && pRsrvdWrk.getNames().length > j )
                  hClient.adNetSendData( pRsrvdWrk.getNames() [j], 10, 0);
                // A value goes out only when the values array covers this slot, and the entry
                // found there must be non-null.
                if( pRsrvdWrk.getValues() != null && pRsrvdWrk.getValues().length > j )
                {
                  pAttrValue = pRsrvdWrk.getValues() [j];
                  value = 0;
                  // Data type to wire code: 8 becomes 2, 9 becomes 1, 10 becomes 3 and 11 becomes
                  // 4, with anything else sent as 0. For example, a Double value of type 8 sends
                  // code 2 and then its 8 bytes.
                  switch( pAttrValue.getDataType() )
                  {
                    case 0:
                      value = 0;
                      break;
                    case 8:
                      value = 2;
                      break;
                    case 9:
                      value = 1;
                      break;
                    case 10:
                      value = 3;
                      break;
                    case 11:
                      value = 4;
                      break;
                    default:
                      break;
                  }

                  hClient.adNetSendData( new Short((short)value), 4, 2);

                  // A payload follows the code only for types 8 (Double), 9 (Boolean) and 11
                  // (Long); types 0 and 10 send the code alone. getObject must hold the matching
                  // wrapper type, or the cast fails with ClassCastException.
                  switch( pAttrValue.getDataType() )
                  {
                    case 8:
                      hClient.adNetSendData( (Double) pAttrValue.getObject(), 8, 8);
                      break;
                    case 9:
                      hClient.adNetSendData( (Boolean) pAttrValue.getObject(), 9, 1);
                      break;
                    case 11:
                      // A Long is sent as a 4-byte int through intValue, so values outside the int
                      // range keep only their low 32 bits.
                      hClient.adNetSendData(new Integer(((Long) pAttrValue.getObject()).intValue()), 6, 4);
                      break;
                    default:
                      break;
                  }   /* value */
                }
              }
            }
          }
        }

        // Destination relatives go out when bit 8 or 1 is set. An operator of 8 therefore sends
        // both blocks, source first.
        if( (IntValue & 8) > 0  ||
              (IntValue & 1)    > 0 )
        {

          /* destination_relatives */
          pRsrvdWrk =  pMbrChg.getMemberReserved ().getDstRelatives ();
          for( j = 0;  j < 11 ; j++ )
          {
            if( pRsrvdWrk.getStatuses() != null && j < pRsrvdWrk.getStatuses().length )
            {
              cData = pRsrvdWrk.getStatuses() [j];

              hClient.adNetSendData( new Byte((byte)cData),  2, 1);

              if( ESS_PARTOTL_OSN_REL_IS_PRESENT_M( cData) )
              {
                if( pRsrvdWrk.getNames() != null && pRsrvdWrk.getNames().length > j )
                  hClient.adNetSendData( pRsrvdWrk.getNames() [j], 10, 0);

                if( pRsrvdWrk.getValues() != null && pRsrvdWrk.getValues().length > j )
                {
                  pAttrValue = pRsrvdWrk.getValues() [j];
                  value = 0;
                  switch( pAttrValue.getDataType() )
                  {
                    case 0:
                      value = 0;
                      break;
                    case 8:
                      value = 2;
                      break;
                    case 9:
                      value = 1;
                      break;
                    case 10:
                      value = 3;
                      break;
                    case 11:
                      value = 4;
                      break;
                    default:
                      break;
                  }
                  hClient.adNetSendData( new Short((short)value), 4, 2);

                  switch( pAttrValue.getDataType() )
                  {
                    case 8:
                      hClient.adNetSendData( (Double) pAttrValue.getObject(), 8, 8);
                      break;
                    case 9:
                      hClient.adNetSendData( (Boolean) pAttrValue.getObject(), 9, 1);
                      break;
                    case 11:
                      hClient.adNetSendData(new Integer(((Long) pAttrValue.getObject()).intValue()), 6, 4);
                      break;
                    default:
                      break;
                  }  /* value */

                }
              }
            }
          }
        }

        // The member association count is an int (type 6), unlike the short count used for
        // dimension associations.
        hClient.adNetSendData( new Integer ((int)pMbrChg.getMbrAssocChgCnt ()), 6, 4);

        pMbrAssocChg = pMbrChg.getMbrAssocChg ();
        // Member associations are walked like the other lists, bounded by the count and by null
        // links.
        for( j = 0;  (pMbrAssocChg != null ) && (j < pMbrChg.getMbrAssocChgCnt ()) ; j++, pMbrAssocChg = pMbrAssocChg.getNext() )
        {
          // Each member association sends its dimension name, member name and type code. For types
          // 8, 9 and 11 only, a parent name and the value follow.
          hClient.adNetSendData( pMbrAssocChg.getAttrDimName(), 10, 0);
          hClient.adNetSendData( pMbrAssocChg.getAttrMbrName(), 10, 0);

          pAttrValue = pMbrAssocChg.getAttrValue();
          value = 0;
          switch( pAttrValue.getDataType() )
          {
            case 0:
              value = 0;
              break;
            case 8:
              value = 2;
              break;
            case 9:
              value = 1;
              break;
            case 10:
              value = 3;
              break;
            case 11:
              value = 4;
              break;
            default:
              break;
          }
          hClient.adNetSendData( new Short((short)value), 4, 2);

          // Types 0 and 10 stop after the code; the reader applies the same test before it reads a
          // parent name.
          if( pAttrValue.getDataType() == 8 || pAttrValue.getDataType() == 9 || pAttrValue.getDataType() == 11 )
          {
            hClient.adNetSendData( pMbrAssocChg.getAttrParName(), 10, 0);
            switch( pAttrValue.getDataType() )
            {
              case 8:
                hClient.adNetSendData( (Double) pAttrValue.getObject(), 8, 8);
                break;
              case 9:
                hClient.adNetSendData( (Boolean) pAttrValue.getObject(), 9, 1);
                break;
              case 11:
                hClient.adNetSendData(new Integer(((Long) pAttrValue.getObject()).intValue()), 6, 4);
                break;
              default:
                break;
            }
          }
        }
      }
    }

  }   /* EssSendChangeRecordsToServer */


    /* ******************************************************************** */
    /*  Partition Get Area Cell Count                                       */
    /* ******************************************************************** */

    static double PartitionGetAreaCellCount(Connection Conn, String szPartitionFN)
       throws EssMAPIException
    {
        // Asks the server for the cell count of the partition area named by szPartitionFN. The
        // request carries one string parameter and is answered by one 8-byte double, which is
        // returned as is.
        String FuncNamePn = "PartitionGetAreaCellCount" ;
        double RetValue            = 0.0;
        double count               = 0.0;

        // Validate Connection
        if(! Conn.isConnected(0, false, FuncNamePn))
            throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );

        // Validate Parameters
        EssUtilsDir.checkNull(Conn,  szPartitionFN,  FuncNamePn, 2);

        // The same session serves the request and is disconnected and closed in finally, whatever
        // the outcome.
        EssNetClient hClient = Conn.getSession();

        try {
            // Each request first opens the session to the server; connect must come before
            // adNetSendRequest.
            hClient.connect(Conn.getServerName(),Conn.getServerPort());

            // Parameter count 1 matches the single string that follows.
            hClient.adNetSendRequest(EssNetRequest.REQ_DDB_CELLCOUNT, 1, Conn.getLoginID());

            // Get Partition Area Cell Count From the Server
            hClient.adNetSendData(szPartitionFN, 10, 0);

            // The response must be received and checked by checkNetError before any data is read.
            hClient.adNetReceiveResponse();
            //Check For Errors
            EssMAPIDir.checkNetError(Conn, hClient);

            // Type code 8 yields a Double, which is unwrapped into count.
            Object temp = hClient.adNetReceiveData((short) 8);
            count = ( (Double) temp).doubleValue();

            RetValue = count;

        } catch(IOException ex)
        {
            // I/O failures are printed and rethrown as EssMAPIException with code -1; exceptions
            // from checkNetError pass through this catch unchanged.
            System.out.println( "Exception : "+ex.getMessage());
            throw new EssMAPIException( ex.getMessage(), -1);
        }   /* catch */
        finally
        {
          // A failed disconnect is ignored so that close still runs, on success and on failure
          // alike.
          try{
            hClient.reqDisconnect();  // send Request Disconnect
          }catch(IOException ioex){}
          hClient.close();
        }
        return RetValue;
    }   /* PartitionGetAreaCellCount  */

    /***********************************************************************
     * Partition Replace Def File
     *
     ************************************************************************/

  static long PartitionReplaceDefFile( Connection apiConn)
       throws EssMAPIException
  {
    // Sends REQ_DDB_REPLACEFILE with no parameters and reads no data. Success returns rc, still 0,
    // and every failure arrives as an exception.
    String FuncNameStr = "PartitionReplaceDefFile" ;
    long    rc              = 0 ;

    if( ! apiConn.isConnected(0, false, FuncNameStr))
        throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );

    EssNetClient hClient = apiConn.getSession();

    try {
        hClient.connect( apiConn.getServerName(), apiConn.getServerPort());

        // No parameters follow this request.
        hClient.adNetSendRequest( EssNetRequest.REQ_DDB_REPLACEFILE,
                                  0,  apiConn.getLoginID() );
        hClient.adNetReceiveResponse();

        //Check For Errors
        EssMAPIDir.checkNetError(apiConn, hClient);
    }catch(IOException ex)
    {
        System.out.println( "Exception : "+ex.getMessage());
        throw new EssMAPIException( ex.getMessage(), -1);
    }   /* catch */
    finally
    {
      try{
      hClient.reqDisconnect();  // send Request Disconnect
      }catch(IOException ioex){}
      hClient.close();
    }
    return rc;
}   /* PartitionReplaceDefFile */


    /* ************************************************************* */
    /* Validates a partition definition file on the server.          */
    /*                                                               */
    /* Parameters : pValidate   : location, file and partition       */
    /*              pDefPathAndFileNameCh : second file to send      */
    /*                                                               */
    /* Returns the invalid records reported by the server, or null.  */
    /* ************************************************************* */

    static EssPARTDEFInvalid[] PartitionValidateDefinition(
        Connection               apiConn,
        EssPARTSLCTValidate pValidate,         // In  - Description of these Areas
        String                   pDefPathAndFileNameCh // In  - Partition File to Use
    )
      throws EssMAPIException
    {
      // Stays null when the server reports no invalid records.
      EssPARTDEFInvalid[] pInvalidRecs = null;
      String FuncNameStr     = "PartitionValidateDefinition" ;
      // Record which temporary objects were locked, so that the finally block unlocks only those
      // before it deletes them.
      boolean           LockTemp0   = false ;
      boolean           LockTemp1   = false ;

      if(! apiConn.isConnected(0, false, FuncNameStr))
        throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );


        // Validate the Parameters
        EssUtilsDir.checkNull(apiConn, pValidate, FuncNameStr, 2);

        // Location selector: 0 means both definition files live on the client and are uploaded
        // into temporary server objects, and 1 means the names are already server paths. Any other
        // value is rejected with 1030706.
        short sServerIsLocal = pValidate.getLoc ();
        String pDefPathAndFileNameRe = pValidate.getFileName() ;
        EssPARTDEFINED pPart = pValidate.getPart ();

        EssPARTCONNECTINFO pPartCon = pPart.getHostDatabase ();
        String szHostName   = pPartCon.getHostName ();
        String pszAppName   = pPartCon.getAppName ();
        String pszDbName    = pPartCon.getDbName ();
        short usType      = pPart.getType ();
        short usDirection = pPart.getDirection ();
        // All four names are required and share message 1030705.
        if( pDefPathAndFileNameRe == null || szHostName == null ||
                pszAppName == null || pszDbName == null )
        {
            throw new EssMAPIException( (new EssMessage( 1030705, 4, FuncNameStr,  null )));
        }
        // The partition type must be nonzero and use only bits 1, 2 and 4. Type 5 passes, while
        // type 8 fails with 1030701 because 8 & ~7 is 8.
        if( usType == 0 )
        {
            throw new EssMAPIException( (new EssMessage( 1030700, 4, FuncNameStr,  null )));
        }
        if( (usType & (~7)) > 0 )
        {
            throw new EssMAPIException( (new EssMessage( 1030701, 4, (new Short(usType)).toString(),  FuncNameStr )));
        }
        // The direction must be nonzero and use only bits 1 and 2, so 3 is the largest accepted
        // value and 4 fails with 1030703.
        if( usDirection == 0 )
        {
            throw new EssMAPIException( (new EssMessage( 1030702, 4, FuncNameStr,  null )));
        }

        if( (usDirection & (~3)) > 0 )
        {
            throw new EssMAPIException( (new EssMessage( 1030703, 4, (new Short(usDirection)).toString(), FuncNameStr )));
        }

        String TempFileNameRe0 = null;
        String TempFileNameRe1 = null;
        String pDefPathAndFileName    = null ;
        String pDefPathAndFileNameCl  = null ;

        // Client-side files are copied into two temporary objects under the connection's
        // application and database. Each one is created, locked and filled with PutObject, and the
        // same 1048576L argument goes to every one of these calls.
        if( sServerIsLocal == 0 )
        {
            // Client side files: copy both into temporary server objects
            TempFileNameRe0 = EssAPIRept.eSSCreateTempObject(apiConn, 1048576L,
                apiConn.getAppName(), apiConn.getDbName());
            EssMAPIDir.LockObject(apiConn, 1048576L,
                    apiConn.getAppName(), apiConn.getDbName(),
                    TempFileNameRe0);
            // Set only after the lock call returns, so the unlock in finally targets only an
            // object that was locked.
            LockTemp0  = true;
            EssMAPIDir.PutObject(apiConn, 1048576L,
                apiConn.getAppName(), apiConn.getDbName(),
                TempFileNameRe0, pDefPathAndFileNameRe,
                false);
            // The server receives the temporary object name where it would otherwise receive a
            // path.
            pDefPathAndFileName = TempFileNameRe0;

            TempFileNameRe1 = EssAPIRept.eSSCreateTempObject(apiConn, 1048576L,
                apiConn.getAppName(), apiConn.getDbName());
            EssMAPIDir.LockObject(apiConn, 1048576L,
                    apiConn.getAppName(), apiConn.getDbName(),
                    TempFileNameRe1);
            LockTemp1  = true;
            EssMAPIDir.PutObject(apiConn, 1048576L,
                apiConn.getAppName(), apiConn.getDbName(),
                TempFileNameRe1, pDefPathAndFileNameCh,
                false);
            // The second file follows the same create, lock and upload sequence and is sent as the
            // last parameter.
            pDefPathAndFileNameCl = TempFileNameRe1;
        }
        else
        {
            if( sServerIsLocal != 1 )
            {
                throw new EssMAPIException( (new EssMessage( 1030706, 4, (new Short(sServerIsLocal)).toString(), null )));
            }
            // Server-side paths pass straight through.
            pDefPathAndFileName   = pDefPathAndFileNameRe  ;
            pDefPathAndFileNameCl = pDefPathAndFileNameCh  ;
        }

        EssNetClient hClient = apiConn.getSession();
        try
        {
          // The server connection opens only after any temporary objects exist.
          hClient.connect(apiConn.getServerName(), apiConn.getServerPort() );

          // Seven parameters, sent in this order: definition file, host, application, database,
          // type, direction and the second file.
          hClient.adNetSendRequest( EssNetRequest.REQ_DDB_VERIFY, 7, apiConn.getLoginID() );
          hClient.adNetSendData( pDefPathAndFileName, 10, 0);
          hClient.adNetSendData( szHostName, 10, 0);
          hClient.adNetSendData( pszAppName, 10, 0);
          hClient.adNetSendData( pszDbName, 10, 0);
          hClient.adNetSendData( new Short( usType), 4, 2);
          hClient.adNetSendData( new Short( usDirection), 4, 2);
          hClient.adNetSendData( pDefPathAndFileNameCl, 10, 0);

          hClient.adNetReceiveResponse();

          //Check For Errors
          EssMAPIDir.checkNetError(apiConn, hClient);

          // The answer is an int count of invalid records. Each record then brings its error type
          // as a short, line number and overlap number as ints, then member name and error
          // message.
          Object temp = hClient.adNetReceiveData((short) 6);
          int Count = ( (Integer) temp).intValue();
          // A count of zero or less leaves pInvalidRecs null.
          if( Count > 0 )
          {
              pInvalidRecs =
                  new EssPARTDEFInvalid[ Count ];

              // Records are read field by field in the server's order; a value of an unexpected
              // wrapper type makes the cast throw ClassCastException.
              for( int i=0; i < Count; ++i )
              {
                  pInvalidRecs[ i ] = new EssPARTDEFInvalid();

                  pInvalidRecs[ i ].setErrorType(((Short) hClient.adNetReceiveData( (short) 4)));

                  pInvalidRecs[ i ].setLineNumber(( (Integer) hClient.adNetReceiveData( (short) 6)).intValue());
                  pInvalidRecs[ i ].setOverlapNumber(( (Integer) hClient.adNetReceiveData( (short) 6)).intValue());
                  pInvalidRecs[ i ].setMemberName(( (String) hClient.adNetReceiveData( (short) 10)));
                  pInvalidRecs[ i ].setErrorMessage((( String) hClient.adNetReceiveData( (short) 10)));

              }
          }
      } catch(IOException ex)
      {
          System.out.println( "Exception : "+ex.getMessage());
          throw new EssMAPIException( ex.getMessage(), -1);
      }   /* catch */

      finally
      {
        try{
        hClient.reqDisconnect();  // send Request Disconnect
        }catch(IOException ioex){}

        // Session cleanup comes first. Then each temporary object whose name was set is unlocked,
        // if this call locked it, and deleted.
        hClient.close();
        if( TempFileNameRe0 != null )
        {
          if( LockTemp0 == true )
          {
            EssMAPIDir.UnlockObject(apiConn, 1048576L,
                apiConn.getAppName(), apiConn.getDbName(), TempFileNameRe0);
          }
          EssMAPIDir.DeleteObject(apiConn, 1048576L,
              apiConn.getAppName(), apiConn.getDbName(), TempFileNameRe0);
        }
        if( TempFileNameRe1 != null )
        {
          if( LockTemp1 == true )
          {
            EssMAPIDir.UnlockObject(apiConn, 1048576L,
                apiConn.getAppName(), apiConn.getDbName(), TempFileNameRe1);
          }
          EssMAPIDir.DeleteObject(apiConn, 1048576L,
              apiConn.getAppName(), apiConn.getDbName(), TempFileNameRe1);
        }
      }
      return pInvalidRecs;
    }   /* PartitionValidateDefinition(*/

    static short PartitionValidateLocal(Connection Conn)
      throws EssMAPIException
    {

        // Asks the server, with a request that has no parameters, for a short and returns it
        // unchanged. The message name here differs from the method name.
        String FunctionNamePn = "EssPartitionValidateLocal";

        EssNetClient       hClient = null;
        short    retServerIsLocal= 0  ;

        if(! Conn.isConnected(0, false, FunctionNamePn)) {
            throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
        }

        hClient = Conn.getSession();
        try
        {
            hClient.connect( Conn.getServerName(), Conn.getServerPort());

            hClient.adNetSendRequest( EssNetRequest.REQ_DDB_VERIFYLOCAL, 0, Conn.getLoginID() );
            hClient.adNetReceiveResponse();
            EssMAPIDir.checkNetError(Conn, hClient);

            // Type code 4 yields a Short.
            Object temp = hClient.adNetReceiveData((short) 4);
            short sret = ( (Short) temp).shortValue();
            retServerIsLocal = (short) sret;

        } catch(IOException ex)
        {
            System.out.println( "Exception : "+ex.getMessage());
            throw new EssMAPIException( ex.getMessage(), -1);
        }   // catch
        finally
        {
          try{
          hClient.reqDisconnect();  // send Request Disconnect
          }catch(IOException ioex){}
          hClient.close();

        }

        return retServerIsLocal;
    }

    /***********************************************************************
     * List Partition Information
     *
     ************************************************************************/

    static EssPARTINFO[] PartitionGetList(
        Connection                  Conn,
        EssPARTSLCT             plist       // In  - Partition Cube List Request
    ) throws EssMAPIException
   {
    // Lists partitions filtered by operation types, direction types and meta direction types.
    // Returns null when the server reports none, and otherwise one EssPARTINFO per reported entry.
    int i = 0;
    String FunctionNamePn = "PartitionGetList";

    short            RefLocOperation,
                     RefLocDirection,
                     RefRemoteDirection ;

    EssNetClient  hClient = null;
    EssPARTINFO pListInfo [] = null;

    if(! Conn.isConnected(0, false, FunctionNamePn)) {
      throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
    }

    // Validate Parameters
    EssUtilsDir.checkNull(Conn, plist, FunctionNamePn, 2);

    // The three filters are bit sets validated like a partition's type and direction: each must be
    // nonzero, with operations within 7 and directions within 3.
    RefLocOperation   = plist.getOperationTypes ();
    RefLocDirection   = plist.getDirectionTypes ();
    RefRemoteDirection= plist.getMetaDirectionTypes ();

    if( RefLocOperation == 0 )
    {
        throw new EssMAPIException( (new EssMessage( 1030700, 4, FunctionNamePn, null )));
    }
    if( (RefLocOperation & (~7)) > 0 )
    {
        throw new EssMAPIException( (new EssMessage( 1030701, 4, (new Short(RefLocOperation)).toString(),  FunctionNamePn )));
    }
    if( RefLocDirection == 0 )
    {
        throw new EssMAPIException( (new EssMessage( 1030702, 4, FunctionNamePn, null )));
    }
    if( (RefLocDirection & (~3)) > 0 )
    {
        throw new EssMAPIException( (new EssMessage( 1030703, 4,  (new Short(RefLocDirection)).toString(), FunctionNamePn )));
    }
    // Meta direction has its own messages: 1030710 for zero and 1030711 for stray bits.
    if( RefRemoteDirection == 0 )
    {
        throw new EssMAPIException( (new EssMessage( 1030710, 4, FunctionNamePn, null )));
    }
    if( (RefRemoteDirection & (~3)) > 0 )
    {
        throw new EssMAPIException( (new EssMessage( 1030711, 4,  (new Short(RefRemoteDirection)).toString(), FunctionNamePn )));
    }

    hClient = Conn.getSession();
    try
    {
        hClient.connect( Conn.getServerName(), Conn.getServerPort());

        // typed parameters: operation types, direction types, meta direction types
        hClient.adNetSendRequest( EssNetRequest.REQ_DDB_GETREGIONLIST, 3, Conn.getLoginID() );
        // The three filters follow in the order they were validated.
        hClient.adNetSendData( new Short( RefLocOperation), 4, 2);
        hClient.adNetSendData( new Short( RefLocDirection), 4, 2);
        hClient.adNetSendData( new Short( RefRemoteDirection), 4, 2);
        hClient.adNetReceiveResponse();
        EssMAPIDir.checkNetError(Conn, hClient);

        short Count     = 0;

        // The count arrives as a short; zero or a negative value leaves pListInfo null.
        Object temp = hClient.adNetReceiveData((short) 4);
        Count = ( (Short) temp).shortValue();

        if( Count > 0 )
        {
            pListInfo = new EssPARTINFO[Count];
            EssPARTINFO pInfo = null;
            for( i = 0; i< Count; ++i )
            {
                // Each entry is decoded by adNetReceiveStruct with structure code 84 and cast to
                // EssPARTINFO.
                pInfo = (EssPARTINFO) hClient.adNetReceiveStruct( (short) 84 );
                pListInfo[i] = pInfo;
            }
        }
    } catch(IOException ex)

    {
        System.out.println( "Exception : "+ex.getMessage());
        throw new EssMAPIException( ex.getMessage(), -1);
    }   /* catch */
    finally
    {
      try{
      hClient.reqDisconnect();  // send Request Disconnect
      }catch(IOException ioex){}
      hClient.close();
    }

    return pListInfo;
  }   /* PartitionGetList */


    static void PartitionApplyOtlChangeRecs (
        Connection                   Conn,        //Connection information
        EssPARTOTLSelectApply pSelectApply)      //Otl Update
        throws EssMAPIException
    {

        // Applies in-memory outline change records to the server against the definition file named
        // in pSelectApply, sending the records inline.
        long           clienttime = 0;
        String         pDefPathAndFileName  = null;
        EssPARTOTLCHANGEAPI pOtlChg             = null;
        String FunctionNamePn = "PartitionApplyOtlChangeRecs";

        if( ! Conn.isConnected(0, false, FunctionNamePn)){
          throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
        }

        // Validate Parameters
        EssUtilsDir.checkNull(Conn, pSelectApply, FunctionNamePn, 2);

        pDefPathAndFileName = pSelectApply.getFileName ();
        pOtlChg             = pSelectApply.getOtlChg ();
        clienttime          = pSelectApply.getSourceTime ();

        // A missing file name or change set raises 1030707, naming the field, with argument
        // position 2 as its second text.
        if( pDefPathAndFileName == null ){
          throw new EssMAPIException(new EssMessage(1030707,
                                                    4,
                                                    "filename",
                                                    (new Integer(2)).toString()  ));
        }
        if( pOtlChg == null ){
          throw new EssMAPIException(new EssMessage(1030707,
                                                    4,
                                                    "pOtlChg",
                                                    (new Integer(2)).toString()  ));
        }

        EssNetClient hClient = Conn.getSession();

        try {
          hClient.connect( Conn.getServerName(), Conn.getServerPort());

          // Parameter count -1 pairs with the closing adNetSendData(null, 0, 0) below, the same
          // pairing that PartitionGetReplCells and PartitionPutReplCells use.
          hClient.adNetSendRequest( EssNetRequest.REQ_OSN_502_APPLYMETACHANGERECORDS,
                                    -1,
                                    Conn.getLoginID() );

          // The definition file name is the first value, ahead of the change records.
          hClient.adNetSendData( pDefPathAndFileName, 10, 0);
          // Record streaming uses the session already opened here, which
          // EssSendChangeRecordsToServer looks up again from Conn.
          EssSendChangeRecordsToServer( Conn, pOtlChg,  clienttime );
          hClient.adNetSendData( null, 0, 0);

          hClient.adNetReceiveResponse();
          EssMAPIDir.checkNetError(Conn, hClient);

          // On success the connection state is set to 3 and the session is not disconnected here.
          // Only an IOException disconnects and closes it before rethrowing; an exception from
          // checkNetError passes through this catch untouched.
          Conn.setState((short) 3);
        }catch(IOException ex)
        {
          System.out.println( "Exception : "+ex.getMessage());
          try{
            hClient.reqDisconnect();  // send Request Disconnect
            hClient.close();
          }catch(IOException ioex){}
          throw new EssMAPIException( ex.getMessage(), -1);
        }   // catch
    }   /* PartitionApplyOtlChangeRecs */


    static long PartitionApplyOtlChangeFile (
        Connection                Conn  ,     //Connection information
        short               FCount,     // In  - The number of partition files
        String[]                 pDefFileName)  // In  - Partition File to Use
    throws EssMAPIException
    {

        // Applies outline change files named by the server; the first FCount entries of
        // pDefFileName are used.
        int count = 0;
        String FunctionNamePn = "PartitionApplyOtlChangeFile";
        String FileNamePch = null;

        if( !Conn.isConnected(0, false, FunctionNamePn) )
            throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );

        // Validate Parameters
        EssUtilsDir.checkNull(Conn, pDefFileName, FunctionNamePn, 3);

        // A zero file count is rejected with 1030708. Every one of the first FCount names is then
        // checked for null before any network traffic.
        if( FCount == 0 )
        {
            throw new EssMAPIException(new EssMessage(1030708,4,(new Integer(2)).toString(),  null));
        }

        for( int x=0; x<FCount; ++x )
        {
            FileNamePch = pDefFileName[ x ];
            if( FileNamePch == null )
            {
                throw new EssMAPIException(new EssMessage( 1030707, 4,
                                                            "filename",
                                                            (new Integer(3)).toString()  ));
            }
        }

        EssNetClient hClient = Conn.getSession();

        try
        {
            hClient.connect( Conn.getServerName(), Conn.getServerPort());

            // Parameter count is FCount + 1: the short count plus one string per file, so two
            // files announce 3 parameters.
            hClient.adNetSendRequest( EssNetRequest.REQ_OSN_502_APPLYMETACHANGEFILE,
                                      ((int)(FCount + 1)),
                                       Conn.getLoginID() );

            // The count goes first as a short, then the names in array order.
            hClient.adNetSendData( new Short(FCount), 4, 2);

            for( count=0; count<FCount; count++ )
            {
                FileNamePch = pDefFileName[count];
                hClient.adNetSendData( FileNamePch, 10, 0);
            }

            hClient.adNetReceiveResponse();
            EssMAPIDir.checkNetError(Conn, hClient);

            // As in PartitionApplyOtlChangeRecs, success sets state 3 without disconnecting.
            Conn.setState((short) 3);
        }
        catch(IOException ex)
        {
          System.out.println( "Exception : "+ex.getMessage());
          try{
            hClient.reqDisconnect();  // send Request Disconnect
            hClient.close();
          }catch(IOException ioex){}
          throw new EssMAPIException( ex.getMessage(), -1);
        }   // catch
        return 0;
    }   /* PartitionApplyOtlChangeFile */

    /* ******************************************************************** */
    /*  Partition Purge Otl Change File                                     */
    /* ******************************************************************** */

    static long PartitionPurgeOtlChangeFile(
        Connection            Conn,
        EssPARTDEFINED   pRefPart,            // In  - Description of These Areas
        long              DeleteTime)

    throws EssMAPIException
    {

        // Sends a purge request for the outline changes of the partition described by pRefPart.
        // The partition is identified by host, application, database, type and direction, together
        // with DeleteTime.
        String    szHostName, pszAppName, pszDbName ;
        short     usType,usDirection;
        String FunctionNamePn = "PartitionPurgeOtlChangeFile";

        EssPARTCONNECTINFO pPartCon = null;

        if( ! Conn.isConnected(0, false, FunctionNamePn))
        {
            throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
        }

        // Validate the Parameters
        EssUtilsDir.checkNull(Conn, pRefPart, FunctionNamePn, 2);


        // getHostDatabase must return an object, since its names are read without a null test on
        // it.
        pPartCon     = pRefPart.getHostDatabase ();
        szHostName   = pPartCon.getHostName ();
        pszAppName   = pPartCon.getAppName ();
        pszDbName    = pPartCon.getDbName ();
        usType       = pRefPart.getType ();
        usDirection  = pRefPart.getDirection ();

        // Each missing name raises 1030707, naming the field.
        if( szHostName == null )
        {
          throw new EssMAPIException(new EssMessage(1030707,
                                                      4,
                                                      "szHostName",
                                                      (new Integer(2)).toString()  ));
        }

        if( pszAppName == null )
        {

          throw new EssMAPIException(new EssMessage(1030707,
                                                      4,
                                                      "pszAppName",
                                                      (new Integer(2)).toString()  ));
        }
        if( pszDbName == null )
        {
          throw new EssMAPIException(new EssMessage(1030707,
                                                      4,
                                                      "pszDbName",
                                                      (new Integer(2)).toString()  ));
        }

        // Type and direction follow the same rules as in PartitionValidateDefinition: nonzero,
        // with type bits within 7 and direction bits within 3.
        if( usType == 0 )
        {
          throw new EssMAPIException(new EssMessage(1030700,
                                                      4, FunctionNamePn,  null));
        }
        if( (usType & (~7)) > 0 )
        {
          throw new EssMAPIException(new EssMessage(1030701,
                                                      4, (new Short(usType)).toString(),  FunctionNamePn));
        }
        if( usDirection == 0 )
        {
          throw new EssMAPIException(new EssMessage(1030702,
                                                      4, FunctionNamePn,  null));
        }
        if( (usDirection & (~3)) > 0 )
        {
          throw new EssMAPIException(new EssMessage(1030703,
                                                      4,  (new Short(usDirection)).toString(), FunctionNamePn));
        }

        EssNetClient hClient = Conn.getSession();
        try
        {

            hClient.connect( Conn.getServerName(), Conn.getServerPort());
            // Six parameters in the order host, app, db, type, time, direction, with the time
            // placed before the direction.
            hClient.adNetSendRequest( EssNetRequest.REQ_OSN_502_PURGEMETACHANGE,
                                      6, Conn.getLoginID() );

            hClient.adNetSendData( szHostName, 10, 0);
            hClient.adNetSendData( pszAppName, 10, 0);
            hClient.adNetSendData( pszDbName, 10, 0);
            hClient.adNetSendData( new Short(usType), 4, 2);

            // DeleteTime is narrowed to a 4-byte int and keeps only its low 32 bits.
            hClient.adNetSendData( new Integer ((int)DeleteTime), 6, 4);

            hClient.adNetSendData( new Short(usDirection), 4, 2);

            hClient.adNetReceiveResponse();
            EssMAPIDir.checkNetError(Conn, hClient);
        }
        catch(IOException ex)
        {
          System.out.println( "Exception : "+ex.getMessage());
          throw new EssMAPIException( ex.getMessage(), -1);
        }   // catch

        finally
        {
          try{
            hClient.reqDisconnect();  // send Request Disconnect
            hClient.close();
          }catch(IOException ioex){}
        }

       return 0;
    }   /* PartitionPurgeOtlChangeFile */



    static long PartitionResetOtlChangeTime(
        Connection             Conn,             //Connection information
        EssPARTDEFINED   pRefThisPart,     // In  - Description of these partitions
        EssPARTDEFINED   pRefConnectPart)  // In  - Description of connecting areas

    throws EssMAPIException
    {
        // Resets the outline change time between two partitions. This partition's connection comes
        // from getHostDatabase, while the connecting partition's host, application and database
        // come straight from pRefConnectPart.
        String    szHostName, pszAppName, pszDbName ;
        short     usType, usDirection;
        String    szDestHostName, pszDestAppName, pszDestDbName ;
        short     usDestType, usDestDirection;
        String FunctionNamePn = "PartitionResetOtlChangeTime";

        EssPARTCONNECTINFO pPartCon = null;

        if( ! Conn.isConnected(0, false , FunctionNamePn)){
            throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
        }

        // Validate the Parameters
        EssUtilsDir.checkNull(Conn, pRefThisPart,    FunctionNamePn, 2);
        EssUtilsDir.checkNull(Conn, pRefConnectPart, FunctionNamePn, 3);

        /* Partition Information */
        pPartCon     = pRefThisPart.getHostDatabase ();
        szHostName   = pPartCon.getHostName ();
        pszAppName   = pPartCon.getAppName ();
        pszDbName    = pPartCon.getDbName ();
        usType       = pRefThisPart.getType ();
        usDirection  = pRefThisPart.getDirection ();

        /* Connected Partition Information */
        szDestHostName   = pRefConnectPart.getHostName ();
        pszDestAppName   = pRefConnectPart.getAppName ();
        pszDestDbName    = pRefConnectPart.getDbName ();
        usDestType       = pRefConnectPart.getType ();
        usDestDirection  = pRefConnectPart.getDirection ();


        // Missing names of this partition report argument 2, and those of the connecting partition
        // report argument 3.
        if( szHostName == null )
        {
          throw new EssMAPIException(new EssMessage(1030707,
                                                      4,
                                                      "szHostName",
                                                      (new Integer(2)).toString()  ));
        }

        if( pszAppName == null )
        {
          throw new EssMAPIException(new EssMessage(1030707,
                                                      4,
                                                      "pszAppName",
                                                      (new Integer(2)).toString()  ));
        }

        if( pszDbName == null )
        {
          throw new EssMAPIException(new EssMessage(1030707,
                                                      4,
                                                      "pszDbName",
                                                      (new Integer(2)).toString()  ));
        }

        if( szDestHostName == null )
        {
          throw new EssMAPIException(new EssMessage(1030707,
                                                      4,
                                                      "pszHostName",
                                                      (new Integer(3)).toString()  ));
        }

        if( pszDestAppName == null )
        {
          throw new EssMAPIException(new EssMessage(1030707,
                                                      4,
                                                      "destappname",
                                                      (new Integer(3)).toString()  ));
        }

        if( pszDestDbName == null )
        {
          throw new EssMAPIException(new EssMessage(1030707,
                                                      4,
                                                      "destdbname",
                                                      (new Integer(3)).toString()  ));
        }

        // Zero and stray bits share one message here: 1030701 for either type and 1030703 for
        // either direction. A zero type therefore reports 1030701 rather than 1030700.
        if( usType == 0 || (usType & (~7)) > 0 )
        {
          throw new EssMAPIException(new EssMessage(1030701,
                                                      4,
                                                      (new Short(usType)).toString(),  FunctionNamePn));
        }

        if( usDestType == 0 || (usDestType & (~7)) > 0 )
        {
          throw new EssMAPIException(new EssMessage(1030701,
                                                      4,
                                                      (new Short(usDestType)).toString(),  FunctionNamePn));
        }


        if( usDirection == 0 || (usDirection & (~3)) > 0 )
        {
          throw new EssMAPIException(new EssMessage(1030703,
                                                      4,
                                                      (new Short(usDirection)).toString(), FunctionNamePn));
        }

        if( usDestDirection == 0 || (usDestDirection & (~3)) > 0 )
        {
          throw new EssMAPIException(new EssMessage(1030703,
                                                      4,
                                                      (new Short(usDestDirection)).toString(), FunctionNamePn));
        }

        EssNetClient hClient = Conn.getSession();
        try
        {
            hClient.connect( Conn.getServerName(), Conn.getServerPort());
            // Ten parameters, five per partition, each in the order host, app, db, type,
            // direction.
            hClient.adNetSendRequest( EssNetRequest.REQ_OSN_502_RESETMETATIME,
                                      10,
                                      Conn.getLoginID() );

            hClient.adNetSendData( szHostName, 10, 0);
            hClient.adNetSendData( pszAppName, 10, 0);
            hClient.adNetSendData( pszDbName, 10, 0);
            hClient.adNetSendData( new Short(usType), 4, 2);
            hClient.adNetSendData( new Short(usDirection), 4, 2);
            hClient.adNetSendData( szDestHostName, 10, 0);
            hClient.adNetSendData( pszDestAppName, 10, 0);
            hClient.adNetSendData( pszDestDbName, 10, 0);
            hClient.adNetSendData( new Short(usDestType), 4, 2);
            hClient.adNetSendData( new Short(usDestDirection), 4, 2);

            hClient.adNetReceiveResponse();
            EssMAPIDir.checkNetError(Conn, hClient);
        }
        catch(IOException ex)
        {
          System.out.println( "Exception : "+ex.getMessage());
          throw new EssMAPIException( ex.getMessage(), -1);
        }   // catch
        finally
        {
          try{
            hClient.reqDisconnect();  // send Request Disconnect
            hClient.close();
          }catch(IOException ioex){}
        }
      return 0;
    }

    static EssPARTOTLCHGFILE PartitionGetOtlChanges(
        Connection        Conn,       //Connection information
        EssPARTOTLQUERY PartOtlQuery)
    throws EssMAPIException
    {
        // Pulls the names of outline change files for one partition; returns null when the server
        // reports none.
        String        szHostName, pszAppName, pszDbName ;
        EssPARTOTLCHGFILE pOtlChg       = null;
        short         usOperation;
        int lTimeStamp    = 0;
        int  lDimFilter    = 0;
        int  lMbrFilter    = 0;
        int  lMbrAttrFilter= 0;

        String FunctionNamePn = "PartitionGetOtlChanges";


        if( ! Conn.isConnected(0, false, FunctionNamePn)){
            throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
        }

        // Validate the Parameters
        EssUtilsDir.checkNull(Conn, PartOtlQuery, FunctionNamePn, 2);

        // Partition Information
        EssPARTOTLQRYFILTER pQryFiler = null;

        // getHostDatabase and getMetaFilter must both return objects.
        EssPARTCONNECTINFO pPartCon = PartOtlQuery.getHostDatabase ();
        szHostName    = pPartCon.getHostName ();
        pszAppName    = pPartCon.getAppName ();
        pszDbName     = pPartCon.getDbName ();
        usOperation   = PartOtlQuery.getOperationType ();
        // The long timestamp and the filters are narrowed to ints before sending.
        lTimeStamp    = (int)PartOtlQuery.getTimeStamp ();
        pQryFiler     = PartOtlQuery.getMetaFilter ();
        lDimFilter    = (int)pQryFiler.getDimFilter ();
        lMbrFilter    = (int)pQryFiler.getMbrFilter ();
        lMbrAttrFilter= (int)pQryFiler.getMbrAttrFilter ();

        if( szHostName == null || pszAppName == null || pszDbName == null )
        {
          throw new EssMAPIException(new EssMessage(1030705, 4, FunctionNamePn,  null));
        }

        if( usOperation == 0 )
        {
          throw new EssMAPIException(new EssMessage(1030700, 4, FunctionNamePn,  null));
        }
        if( (usOperation & (~7)) > 0 )
        {
          throw new EssMAPIException(new EssMessage(1030701,
                                                        4,
                                                        (new Short(usOperation)).toString(),  FunctionNamePn));
        }

        EssNetClient hClient = Conn.getSession();
        try
        {
            hClient.connect( Conn.getServerName(), Conn.getServerPort());

            // Eight parameters: three names, the operation short and four ints.
            hClient.adNetSendRequest( EssNetRequest.REQ_OSN_502_PULLMETACHANGE, 8, Conn.getLoginID() );

            hClient.adNetSendData( szHostName,  10, 0);
            hClient.adNetSendData( pszAppName,  10, 0);
            hClient.adNetSendData( pszDbName,   10, 0);
            hClient.adNetSendData( new Short(usOperation), 4, 2);
            hClient.adNetSendData( new Integer((int)lTimeStamp), 6, 4);
            hClient.adNetSendData( new Integer((int)lDimFilter),      6, 4);
            hClient.adNetSendData( new Integer((int)lMbrFilter),      6, 4);
            hClient.adNetSendData( new Integer((int)lMbrAttrFilter),  6, 4);

            hClient.adNetReceiveResponse();

            EssMAPIDir.checkNetError(Conn, hClient);

            short   sCount=0;
            String GeneratedFileNamePtrArray [] = null;
            String GeneratedFileNamePtr = null;

            // The response is a short count followed by that many file name strings.
            Object temp = hClient.adNetReceiveData((short) 4);
            sCount = ( (Short) temp).shortValue();

            // A count of zero or less leaves pOtlChg null; otherwise the array holds every
            // received name in order.
            if( sCount > 0 )
            {

                pOtlChg = new EssPARTOTLCHGFILE();

                GeneratedFileNamePtrArray =
                    new String[ sCount ];

                for( int x=0; x<sCount; ++x )
                {
                    GeneratedFileNamePtr=
                        (String) hClient.adNetReceiveData( (short) 10);
                    GeneratedFileNamePtrArray[x] = GeneratedFileNamePtr;
                }

                pOtlChg.setFileNames(GeneratedFileNamePtrArray);
                pOtlChg.setFileNum((short)1);
            }

          } catch(IOException ex)
          {
            System.out.println( "Exception : "+ex.getMessage());
            throw new EssMAPIException( ex.getMessage(), -1);
          }   // catch
          finally
          {
            try{
             hClient.reqDisconnect();  // send Request Disconnect
             hClient.close();
            }catch(IOException ioex){}

          }
        return pOtlChg;
    }

    static long PartitionGetReplCells(Connection Conn, EssPARTREPL repl)
      throws EssMAPIException
    {
      // Sends the areas whose replicated cells are requested. The answer carries no data, only the
      // status that checkNetError examines.
      String FuncNamePn = "PartitionGetReplCells";
      EssPARTCONNECTINFO [] pPartCon = null;

      if(! Conn.isConnected(0, false, FuncNamePn)) {
        throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
      }

      // Validate Parameters
      EssUtilsDir.checkNull(Conn, repl, FuncNamePn, 2);

      // Host database entries are read only when a specific area count is given.
      pPartCon = repl.getHostDatabase();
      // Area count -1 selects all areas and sends no list. Any other value must be positive, with
      // that many complete entries in the host database array.
      int pRefUsNumberAreas    = (int)repl.getAreaCount ();
      boolean bsUpdatedOnly    = repl.getUpdatedOnly ();

      EssNetClient hClient = Conn.getSession();
      try
      {
        hClient.connect( Conn.getServerName(), Conn.getServerPort());
        hClient.adNetSendRequest( EssNetRequest.REQ_DDB_GETREPLICATEDCELLS, -1, Conn.getLoginID() );
        hClient.adNetSendData( new Boolean (bsUpdatedOnly), 9, 1);
        // The area count is the one value sent with type code 5; its width is still 4 bytes.
        hClient.adNetSendData( new Integer(pRefUsNumberAreas), 5, 4);
        // -1 selects all areas, no area list follows
        if(pRefUsNumberAreas != -1)
        {
           // Zero or negative counts other than -1 raise 1030704 with the count.
           if(pRefUsNumberAreas <= 0) {
              throw new EssMAPIException(new EssMessage(1030704,
                                                          4,
                                                          (new Integer(pRefUsNumberAreas)).toString(),  FuncNamePn));
           }
           // A missing or empty host array raises 1030705.
           if(pPartCon == null || pPartCon.length == 0) {
             throw new EssMAPIException(new EssMessage(1030705,4, FuncNamePn, null));
           }
           int intIndex = 0;
           int intcount = pRefUsNumberAreas;
           // Every area entry needs a non-null host, application and database name. For example, a
           // count of 2 sends six strings.
           for(int x=0; x<intcount; ++x) {
             intIndex = x;
             if (pPartCon[intIndex] == null ||
                pPartCon[intIndex].getHostName() == null ||
                pPartCon[intIndex].getAppName() == null  ||
                pPartCon[intIndex].getDbName() == null)
             {
                throw new EssMAPIException(new EssMessage(1030705, 4,FuncNamePn,null));
             }
             hClient.adNetSendData( pPartCon[intIndex].getHostName(), 10, 0);
             hClient.adNetSendData( pPartCon[intIndex].getAppName(), 10, 0);
             hClient.adNetSendData( pPartCon[intIndex].getDbName(), 10, 0);
           }
        }
        hClient.adNetSendData(null, 0, 0);

        hClient.adNetReceiveResponse();
        EssMAPIDir.checkNetError(Conn, hClient);
        // Success leaves the session open and sets state 3, as the apply routines do.
        Conn.setState((short) 3);
      } catch(IOException ex) {
        try{
          hClient.reqDisconnect();  // send Request Disconnect
          hClient.close();
        }catch(IOException ioex){}
        throw new EssMAPIException( ex.getMessage(), -1);
      }   // catch
      return 0;
    }

    static void PartitionPutReplCells( Connection Conn, EssPARTREPL repl)
      throws EssMAPIException
    {

      // Same request layout as PartitionGetReplCells, sent under REQ_DDB_PUTREPLICATEDCELLS.
      String FuncNamePn = "PartitionPutReplCells";
      EssPARTCONNECTINFO [] pPartCon = null;

      if(! Conn.isConnected(0, false, FuncNamePn)) {
        throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
      }

      // Validate Parameters
      EssUtilsDir.checkNull(Conn, repl, FuncNamePn, 2);

      pPartCon = repl.getHostDatabase();
      int pRefUsNumberAreas    = (int)repl.getAreaCount ();
      boolean bsUpdatedOnly    = repl.getUpdatedOnly ();

      EssNetClient hClient = Conn.getSession();
      try
      {
        hClient.connect( Conn.getServerName(), Conn.getServerPort());
        hClient.adNetSendRequest( EssNetRequest.REQ_DDB_PUTREPLICATEDCELLS, -1, Conn.getLoginID() );
        hClient.adNetSendData( new Boolean (bsUpdatedOnly), 9, 1);
        hClient.adNetSendData( new Integer(pRefUsNumberAreas), 5, 4);
        // -1 selects all areas, no area list follows
        if(pRefUsNumberAreas != -1)
        {
          if(pRefUsNumberAreas <= 0) {
            throw new EssMAPIException(new EssMessage(1030704, 4, (new Integer(pRefUsNumberAreas)).toString(),  FuncNamePn));
          }
          if(pPartCon == null || pPartCon.length == 0) {
            throw new EssMAPIException(new EssMessage(1030705, 4, FuncNamePn, null));
          }
          int intIndex = 0;
          int intcount= pRefUsNumberAreas;
          for(int x=0; x<intcount; ++x) {
            intIndex=x;
            if (pPartCon[intIndex] == null ||
               pPartCon[intIndex].getHostName() == null ||
               pPartCon[intIndex].getAppName() == null  ||
               pPartCon[intIndex].getDbName() == null)
            {
              throw new EssMAPIException(new EssMessage(1030705, 4,FuncNamePn,null));
            }
            hClient.adNetSendData( pPartCon[intIndex].getHostName(), 10, 0);
            hClient.adNetSendData( pPartCon[intIndex].getAppName(), 10, 0);
            hClient.adNetSendData( pPartCon[intIndex].getDbName(), 10, 0);
          }
        }
        hClient.adNetSendData(null, 0, 0);

        hClient.adNetReceiveResponse();
        EssMAPIDir.checkNetError(Conn, hClient);

        Conn.setState((short) 3);
      }catch(IOException ex) {
        try{
          hClient.reqDisconnect();  // send Request Disconnect
          hClient.close();
        }catch(IOException ioex){}
        throw new EssMAPIException( ex.getMessage(), -1);
      }   // catch
    }

    /***********************************************************************
    * Partition Definition File New
    *
    ************************************************************************/
    static EssPartitionDefFileInfo PartitionNewDefFile(
        Connection                   Conn,
        String                pDefPathAndFileNameCh,  // In - File Name
        EssPARTCONNECTINFO pConnCon)
        throws EssMAPIException
    {
      // Creates a local definition file through adShrDdbFileNew after checking the target names.
      String FunctionNamePn = "PartitionNewDefFile";
      EssPartitionDefFileInfo pDdef = null;

      // isConnected is called with true here and in the other local file routines, but with false
      // in the server request routines.
      if( ! Conn.isConnected(0, true, FunctionNamePn)) {
        throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
      }

      EssUtilsDir.checkNull(Conn, pDefPathAndFileNameCh, FunctionNamePn, 2);
      EssUtilsDir.checkNull(Conn, pConnCon, FunctionNamePn, 3);

      // Host, application and database names are checked with their own validators, all reporting
      // argument 3.
      String pszCon = pConnCon.getHostName();
      EssUtilsDir.checkServerName(Conn, pszCon, FunctionNamePn, 3);
      pszCon = pConnCon.getAppName();
      EssUtilsDir.checkAppName(Conn, pszCon, FunctionNamePn, 3);
      pszCon = pConnCon.getDbName();
      EssUtilsDir.checkDbName(Conn, pszCon,  FunctionNamePn, 3);
      // The header records the target host, application and database and the connection's user
      // name; the final long is 0L.
      EssPARTHDR pHead = new EssPARTHDR(pConnCon.getHostName(),
                      pConnCon.getAppName(), pConnCon.getDbName(),
                      Conn.getUserName(), 0L);

      // A null result is reported as 1090029 with the file name.
      pDdef = adShrDdbFileNew( Conn, pDefPathAndFileNameCh, pHead );
      if(pDdef == null)
        throw new EssMAPIException(new EssMessage(1090029,
                                                    4,
                                                    pDefPathAndFileNameCh,  null));

      return pDdef;
    }   /* PartitionNewDefFile */



    static EssPartitionDefFileInfo PartitionOpenDefFile(Connection apiConn, String pFile)
        throws EssMAPIException
    {
      // Opens an existing definition file and returns its descriptor with the header it read; a
      // null result is reported as 1090004.
      EssPartitionDefFileInfo pDdef = null;
      String FunctionNamePn = "PartitionOpenDefFile";
      if( ! apiConn.isConnected(0, true, FunctionNamePn))
      {
          throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
      }

      // The file name is argument 2.
      EssUtilsDir.checkNull(apiConn, pFile, FunctionNamePn, 2);

      pDdef = adShrDdbFileOpen( apiConn, pFile );
      if(pDdef == null)
      {
          throw new EssMAPIException(new EssMessage(1090004,4,pFile,null));
      }
      return pDdef;
  }   // PartitionOpenDefFile

    /***********************************************************************
    * Partition Definition File Read
    *
    ************************************************************************/

  static EssPART PartitionReadDefFile(Connection apiConn, int pRefFileDescriptor)
      throws EssMAPIException
  {
      // Reads the partitions section of an open definition file. The descriptor must come from
      // PartitionNewDefFile or PartitionOpenDefFile and be positive, or 1030709 is raised.
      String  FunctionNamePn = "PartitionReadDefFile";
      EssPART pRefPartition  = null;

      if( ! apiConn.isConnected(0, true, FunctionNamePn))
      {
          throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
      }

      if( pRefFileDescriptor <= 0 )
      {
          throw new EssMAPIException(new EssMessage(1030709,4,FunctionNamePn,null));
      }

      try
      {
          // With IsSubFile true, the reader skips the framing opcodes and chooses the type-data
          // layout by revision.
          pRefPartition = adShrDdbFileRead(apiConn, pRefFileDescriptor, true );
      }catch(IOException ioex)
      {
          throw  new EssMAPIException( ioex.getMessage(), -1);
      }
      return pRefPartition;
  }   // PartitionReadDefFile

    /***********************************************************************
     * Partition Definition File Write
     *
     ************************************************************************/

    static long PartitionWriteDefFile(Connection apiConn, int pRefFileDescriptor, EssPART pInputData)
        throws EssMAPIException
    {
        // Writes pInputData as the partitions section at the file's current position, wrapped in
        // the same opcodes that adShrDdbFileNew writes. Returns 0, and failures arrive as
        // exceptions.
        String FunctionNamePn = "PartitionWriteDefFile";
        if( ! apiConn.isConnected(0, true, FunctionNamePn)) {
            throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
        }

        // Descriptors from addOpenFile are expected to be positive; zero or a negative value
        // raises 1030709.
        if(pRefFileDescriptor <= 0) {
            throw new EssMAPIException(new EssMessage(1030709,4,FunctionNamePn, null));
        }
        EssUtilsDir.checkNull(apiConn, pInputData, FunctionNamePn, 3);

        try {
          adShrDdbFileWrite(apiConn, pRefFileDescriptor, pInputData, true );
          return 0;
        } catch(IOException ioex) {
          throw  new EssMAPIException( ioex.getMessage(), -1);
        }
    }   // PartitionWriteDefFile


    /***********************************************************************
    * Partition Definition File Close
    *
    ************************************************************************/

    static long PartitionCloseDefFile(Connection apiConn, int pRefFileDescriptor)
       throws EssMAPIException
    {
      // Closes the file for a positive descriptor; errors from close are swallowed inside
      // adShrDdbFileClose.
      String FunctionNamePn = "PartitionCloseDefFile";

      // Validate Connection
      if( ! apiConn.isConnected(0, true, FunctionNamePn)) {
        throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );
      }

      // Validate Parameters
      if( pRefFileDescriptor <= 0) {
        throw new EssMAPIException(new EssMessage(1030709,4,FunctionNamePn, null));
      }

      adShrDdbFileClose(apiConn, pRefFileDescriptor );
      return 0;
    }   /* PartitionCloseDefFile */


    /**********************************************************************/

    /*                  Internal Support functions                        */

    /**********************************************************************/


    private static EssPartitionDefFileInfo adShrDdbFileNew( Connection apiConn,
                                    String     pFileName,
                                    EssPARTHDR Header)
        throws EssMAPIException
    {
        // Creates a new file with a header and an empty partitions section, leaving the position
        // just after the header.
        EssRandomAccessFile file    = null;
        // Both flags are set only once eSSCreateFile returns, so the cleanup closes and deletes
        // the file only when it was actually created.
        boolean FileOpened  = false;
        boolean ItsThere    = false;
        long Offset      = 0;
        long CurrentPos  = 0;

        EssPartitionDefFileInfo pDdef = null;

        try
        {
            // Opened read-write because the placeholder section is written here and the same
            // position is reused by later reads and writes.
            file = new EssRandomAccessFile(pFileName, "rw");
            file.eSSCreateFile();
            FileOpened = true;
            ItsThere = true;

            // Header number 1900 is the one adShrDdbFileOpen passes to eSSReadHeader.
            file.eSSWriteHeader( 1900, Header );
            // Position just after the header; it is restored at the end so the first read or write
            // starts at the partitions section.
            CurrentPos = file.eSSLseek();
            // The empty section uses the same framing as adShrDdbFileWrite with IsSubFile: opcode
            // 4500, opcode 4510 opened with eSSBeginOpcode, a part count of 0, a max serial number
            // of 0, the close through eSSEndOpcode, and opcode 4950.
            file.eSSWriteOpcode( (short)4500, (short)1 );
            Offset = file.eSSBeginOpcode( 4510, 2 );
            file.writeSwapsafeShort( 0 );
            file.writeSwapsafeInt( 0 );
            file.eSSEndOpcode( Offset );
            file.eSSWriteOpcode( (short)4950, (short)1 );
            // Seeking back means a read right after creation finds zero parts and max serial 0,
            // and a write overwrites the placeholder.
            file.seek( CurrentPos );

            // The returned partition holds only the header; its parts are read later through
            // adShrDdbFileRead.
            EssPART pPartition = new EssPART();
            pPartition.setFileHeader (Header.copy());

            int fh = -1;

            // addOpenFile stores the file and returns its descriptor, which callers pass to the
            // read, write and close routines.
            fh = apiConn.addOpenFile(file);
            pDdef = new EssPartitionDefFileInfo(fh, pPartition);

        }
        catch( IOException ioex )
        {
            // On failure the file is closed and removed. Errors during this cleanup are ignored,
            // so the original message is the one thrown.
            try
            {
                if( FileOpened == true && file != null )
                    file.close();
                if( ItsThere == true )
                    EssUtilsDir.removeFile( pFileName );
            }
            catch( IOException ioioex )
            {
            }

            throw new EssMAPIException( ioex.getMessage(), -1);

        }
        return pDdef;
    }

    /**********************************************************************/

    private static EssPartitionDefFileInfo adShrDdbFileOpen( Connection apiConn,
                                    String     pFileName)
        throws EssMAPIException
    {
        // Opens a file read-only, checks its header and registers it, leaving the position after
        // the header for adShrDdbFileRead.
        EssRandomAccessFile  file      = null;
        boolean FileOpened = false;

        EssPartitionDefFileInfo pDdef = null;
        EssPARTHDR pHead     = null;

        try
        {
            file = new EssRandomAccessFile(pFileName, "r");
            // eSSOpenFile returning true is treated as a failure and reported as 1090027.
            if( file.eSSOpenFile() )
                throw new EssMAPIException(new EssMessage(1090027,4,pFileName,null));

            FileOpened = true;

            // A null header is reported as 1090028.
            pHead = file.eSSReadHeader( 1900 );
            if( pHead==null ) {
                throw new EssMAPIException(new EssMessage(1090028,4, pFileName,null));
            }

           EssPART pPartition = new EssPART();

           int fh = -1;
           fh = apiConn.addOpenFile(file);
           // The partition keeps a copy of the header, not the object that was read.
           pPartition.setFileHeader(pHead.copy());
           pDdef = new EssPartitionDefFileInfo(fh , pPartition);

        }
        catch( IOException ioex )
        {
                try
                {
                        if( FileOpened == true && file != null )
                                file.close();
                }
                catch( IOException ioioex )
                {
                }
                throw new EssMAPIException( ioex.getMessage(), -1);

        }

        return pDdef;
    }

    /**********************************************************************/

    private static EssPART adShrDdbFileRead( Connection apiConn,
                                                int  fd,
                                                boolean IsSubFile )
            throws IOException, EssMAPIException
    {

        // Parses the partitions section. A short part count comes first; each part then has
        // connection info, description, shape, type data, serial number and timestamp; the max
        // serial number comes last.
        EssRandomAccessFile file      = null;
        EssOpcode           pOpcode   = null;

        Object item = null;
        short Parts = 0;
        short Slices = 0;
        EssPART pPartition = null;
        EssPARTDEF[] parray = null;

        // Descriptors are looked up in the connection's open-file table, and an unknown one gives
        // "File not open.".
        file = (EssRandomAccessFile) apiConn.getOpenFile(fd);
        if(file == null)
            throw new EssMAPIException("File not open.",-1);

        // With IsSubFile, the first opcode is skipped and the second is kept, because its
        // m_revision chooses between the current and pre-beta type-data readers.
        if(IsSubFile )
        {
          // skip the start opcode, keep the partitions opcode for its revision
          file.eSSReadOpcode();
          pOpcode = file.eSSReadOpcode();
        }
        pPartition = new EssPART();
        // A part count of zero or less allocates no array and reads no parts, going straight to
        // the max serial number.
        Parts = file.readSwapsafeShort();

        pPartition.setPartCount (Parts);
        if(Parts > 0) {
          parray = new EssPARTDEF[ Parts ];
          pPartition.setParts (parray);
        }

        for(int x=0; x<Parts; x++)
        {
          item = new EssPARTDEF ();
          ((EssPARTDEF)(item)).setConnection ( adShrDdbConnectionInfoRead(file));
          ((EssPARTDEF)(item)).setDescription ( adShrDdbReadLenString( file, 0 ));
          ((EssPARTDEF)(item)).setShapeDefn ( adShrDdbShapeDefnRead( file ));

          // The shape's slice count bounds the slice indexes in the type data, so the shape must
          // be read before it.
          Slices = ((EssPARTDEF)(item)).getShapeDefn ().getSliceCount ();
          if (IsSubFile)
          {
              // A revision above 1 uses adShrDdbTypedataRead, and 1 or lower uses
              // adShrDdbTypedataReadPreBeta. Without IsSubFile, the current reader is used.
              if(pOpcode.m_revision > 1)
                ((EssPARTDEF)(item)).setTypedata ( adShrDdbTypedataRead( file, Slices ));
              else
                ((EssPARTDEF)(item)).setTypedata ( adShrDdbTypedataReadPreBeta( file, Slices ));
          }
          else
            ((EssPARTDEF)(item)).setTypedata ( adShrDdbTypedataRead( file, Slices ));

          ((EssPARTDEF)(item)).setSerialno ( adShrDdbSerialNumRead( file ));
          ((EssPARTDEF)(item)).setMetaLastUpdated ( adShrDdbTimestampRead( file ));

          parray[x] =(EssPARTDEF)item;
        }
        pPartition.setMaxSerialNo ( adShrDdbMaxSerialNumRead( file ));
        return pPartition;
    }

    /*************************************************************************/

    private static EssPARTDEFAREAS adShrDdbShapeDefnRead( EssRandomAccessFile file )
        throws IOException, EssMAPIException
    {
        // A slice count short, then that many length-prefixed names with no length limit. Zero or
        // less reads no names and leaves the slices unset.
        short Slices = 0;
        EssPARTDEFAREAS   pShape    = new  EssPARTDEFAREAS();
        String pStr = null;
        String[]  pSliceName = null;

        Slices = file.readSwapsafeShort();
        pShape.setSliceCount (Slices);

        if( Slices > 0 ) {
          pSliceName   = new String[Slices];
          pShape.setSlices (pSliceName);

          for( int x=0; x< Slices; ++x) {
            pStr = adShrDdbReadLenString( file, 0 );
            pSliceName[x] = pStr;
          }
        }
        return pShape;
    }

    private static void adShrDdbShapeDefnWrite( EssRandomAccessFile file, EssPARTDEFAREAS pShape )
      throws IOException, EssMAPIException
    {
      // Mirrors adShrDdbShapeDefnRead: the count, then the first count names. A null shape writes
      // nothing, and a null name array writes the count alone.
      short usSliceCount = 0;
      String pSliceName = null;
      String[] pSliceNameArray = null;

      if( pShape != null )
      {
        usSliceCount = pShape.getSliceCount ();
        file.writeSwapsafeShort( usSliceCount );
        pSliceNameArray = pShape.getSlices ();
        if(pSliceNameArray != null)
        {
          for( int x=0; x<usSliceCount; ++x )
          {
            pSliceName = pSliceNameArray[x];
            adShrDdbWriteLenString( file, 0, pSliceName );
          }
        }
      }
    }

    private static EssPARTDEFMAP adShrDdbMappingRead(EssRandomAccessFile file)
          throws IOException, EssMAPIException
    {
      // A mapping is an int member count followed by source and destination names in pairs, each
      // limited to 80 characters. Each pair is stored at the same index in the two arrays.
      String pStr = null;
      String[] pSrcMembers = null;
      int x = 0;
      int members = 0;
      EssPARTDEFMAP pMap = new EssPARTDEFMAP();

      members = file.readSwapsafeInt();
      pMap.setMbrCount (members);
      // A zero or negative count leaves both arrays unset.
      if(members > 0)
      {
        pSrcMembers = new String[ members ];
        pMap.setSrcmbrs (pSrcMembers);
        pMap.setDestmbrs(new String [ members ]);
        for( x=0; ( x < members ); ++x )
        {
          pStr = adShrDdbReadLenString( file, 80 );
          pSrcMembers[x] = pStr;
          pStr = adShrDdbReadLenString( file, 80 );
          pMap.getDestmbrs()[x] = pStr;
        }
      }
      return pMap;
    }   /* adShrDdbMappingRead */

  /**************************************************************************/

  private static void adShrDdbMappingWrite( EssRandomAccessFile x, EssPARTDEFMAP pMap )
    throws IOException
  {
    // Writes the count, then source and destination names for each member; a null array is skipped
    // on its side for every member. Writing applies no length limit, while reading rejects names
    // over 80 characters.
    int members = 0;
    int m       = 0;
    String   pStr    = null;
    String[] pSrcMem = null;
    String[] pDesMem = null;

    if(pMap !=null)
    {
      // The member count is narrowed to int.
      members = (int)pMap.getMbrCount();
      x.writeSwapsafeInt( members );

      pSrcMem = pMap.getSrcmbrs();
      pDesMem = pMap.getDestmbrs();
      for( m=0; m<members; ++m )
      {
        if(pSrcMem!=null)
        {
          pStr = pSrcMem[m];
          adShrDdbWriteLenString( x, 0, pStr );
        }
        if(pDesMem!=null)
        {
          pStr = pDesMem[m];
          adShrDdbWriteLenString( x, 0, pStr );

        }
      }
    }   //pMap
  }   /* adShrDdbMappingWrite */



    private static EssPARTDEFCONNECT adShrDdbConnectionInfoRead(
      EssRandomAccessFile file) throws IOException, EssMAPIException
    {
        // Fields are read in the order the writer sends them, with limits of 31 for server and
        // user names, 9 for application and database, and ESS_DDB_PASSLEN for the scrambled
        // password.
        EssPARTDEFCONNECT  pConnect = new EssPARTDEFCONNECT();

        pConnect.setSvrName ( adShrDdbReadLenString( file,  31));
        pConnect.setAppName ( adShrDdbReadLenString( file, 9));
        pConnect.setDbName ( adShrDdbReadLenString( file,  9));
        pConnect.setUserName ( adShrDdbReadLenString( file, 31));
        // The password is stored scrambled, and unscrambling halves its length.
        String pwd = adShrDdbPasswordUnscramble( adShrDdbReadLenString( file, ESS_DDB_PASSLEN ));
        pConnect.setPassword (pwd);
        return pConnect;
    }   /* adShrDdbConnectionInfoRead */

    private static void adShrDdbConnectionInfoWrite(
        EssRandomAccessFile file,
        EssPARTDEFCONNECT   pConnect )
      throws IOException
    {
      // Writes the same five strings in the same order, scrambling the password first.
      String pStr = null;

      adShrDdbWriteLenString( file, 0, pConnect.getSvrName() );
      adShrDdbWriteLenString( file, 0, pConnect.getAppName() );
      adShrDdbWriteLenString( file, 0, pConnect.getDbName() );
      adShrDdbWriteLenString( file, 0, pConnect.getUserName() );

      pStr = adShrDdbPasswordScramble( pConnect.getPassword() );
      adShrDdbWriteLenString( file, 0 , pStr );
    }   /* adShrDdbConnectionInfoWrite */

  /**************************************************************************/

  private static String adShrDdbReadLenString(EssRandomAccessFile x, int maxLen )
      throws IOException, EssMAPIException
  {
    // The readEssStringEx result is returned as is, including null, which counts as length 0.
    String  pStr = null;
    int len = 0;

    pStr = x.readEssStringEx();
    if( pStr != null )
      len = pStr.length();

    // A maxLen of 0 turns the check off. Otherwise a longer string raises 1090023 with its length;
    // for example, a 12-character application name against limit 9 reports 12.
    if( maxLen > 0 && len > maxLen )
      throw new EssMAPIException(new EssMessage(1090023,4,(new Integer(len)).toString(),null));

    return pStr;
  }   /* adShrDdbReadLenString */

  private static void adShrDdbWriteLenString( EssRandomAccessFile x, int maxLen, String pStr )
      throws IOException
  {
    // maxLen is not used here; the string is written in full.
    x.writeEssStringEx(pStr);
  }   /* adShrDdbWriteLenString */


  // each pair of pad characters encodes the high and low nibble of one character
  private static String adShrDdbPasswordUnscramble( String pPassword )
  {
    // Output buffer of 101 characters; j counts the characters produced, one per input pair.
    char[] pTmp = new char[ 101 ];

    int temp = 0;
    int j = 0;
    int i = 0;
    int size = 0;

    int len = 0;
    if( pPassword != null )
    {
       len = pPassword.length();
    }
    // size bounds each search to the sixteen pad characters.
    size = pad.length;

    j = 0;
    for( i=0; i<len; j++, i+=2 )
    {
      // The search stops at the first match, at a zero char in pad, or at the end, and the index
      // found is the nibble. A character absent from pad yields 16.
      for(temp=0; temp<size && pad[temp] != 0 && pad[temp] != pPassword.charAt(i); ++temp )
          ;/* begin empty loop */
      // The first character gives the high nibble. For example, pad indexes 4 and 1 combine as (4
      // << 4) | 1, which is 0x41.
      pTmp[j] = (char)((temp << 4) );
      for( temp=0; temp<size && pad[temp] != 0 && pad[temp] != pPassword.charAt(i+1); ++temp )
          ;/* begin empty loop */
      pTmp[j] |= temp;
    }

    // Only the first j characters are returned.
    return (new String( pTmp, 0, j ));
  }   /* adShrDdbPasswordUnscramble */


  private static String adShrDdbPasswordScramble( String pPassword )
  {
    // Each input character becomes two pad characters, high nibble first.
    char[] pTmp = new char[ 101 ];

    int temp = 0;
    int j = 0;
    int i = 0;
    int len = 0;

    if( pPassword != null )
    {
      len = pPassword.length();
    }

    // i walks the input and j the output, which grows by two per character.
    for( j=0, i=0; i<len; ++i )
    {
      // The masks keep bits 4 to 7 and 0 to 3, so only the low eight bits of each char survive.
      // For example, 0x41 becomes pad[4] then pad[1].
      temp = ( pPassword.charAt(i) & 0xF0 );
      temp = temp>>4;
      pTmp[j++] = pad[temp];
      temp = ( pPassword.charAt(i) & 0x0F );
      pTmp[j++] = pad[temp];
    }

    return (new String( pTmp, 0, j ));

  }   /* adShrDdbPasswordScramble */

  /**************************************************************************/

  private static void adShrDdbTypedataWrite( EssRandomAccessFile x,
                                      int PoV,
                                      EssPARTDEFTYPE pType)
    throws IOException, EssMAPIException
  {

    // Writes operation, direction and meta direction, then fields chosen by direction; a null type
    // writes nothing.
    short usOperation = 0;
    short usDirection = 0;

    EssPARTDEFMAP[] pMembers = null;
    short    Slice  = 0;
    short    MemNum = 0;

    if(pType != null) {

      usOperation = pType.getOperationType();
      x.writeSwapsafeShort( usOperation );

      usDirection = pType.getDirectionType ();
      x.writeSwapsafeShort( usDirection );
      x.writeSwapsafeShort( pType.getMetaDirectionType() );

      // Direction 1 adds the incremental refresh flag, only for operation 1. Direction 2 adds the
      // area map and the slice maps, then the last refresh time and updatable flag for operation
      // 1, or the default user and scrambled password for operation 2. Any other direction raises
      // 1090026 after the three shorts are already written.
      switch( usDirection ) {
      case 1:
        if( usOperation == 1 ) {
          x.writeBoolean( pType.getIncrRefresh() );
        }
        break;
      case 2:

        adShrDdbMappingWrite( x, pType.getAreaMap() );
        MemNum = 0;
        pMembers= pType.getSliceMaps ();

        // MemNum counts the slice maps that have members among the first PoV entries. With PoV 3
        // and maps null, 2 members and 0 members, MemNum is 1 and only slice 1 is written.
        if(pMembers != null && pMembers.length >0) {
          for( Slice=0; ( Slice < PoV ); ++Slice ) {
            if( pMembers[Slice] !=null )
              if(pMembers[Slice].getMbrCount () > 0 ) ++MemNum ;
          }
        }
        // MemNum is written even when zero, so the reader finds the count in every case.
        x.writeSwapsafeShort( MemNum );
        if(MemNum>0) {
          for( Slice=0; ( Slice < PoV ); ++Slice )
          {
            EssPARTDEFMAP pMap =pMembers[Slice];
            if( pMap !=null) {
              if(pMap.getMbrCount () > 0 ) {
                // Each nonempty slice map is prefixed with its slice index so the reader can place
                // it.
                x.writeSwapsafeShort( Slice );
                adShrDdbMappingWrite( x,(EssPARTDEFMAP)pMap );
              }
            }
          }
        }

        if( usOperation == 1 ) {
          // The last refresh time is narrowed to int.
          x.writeSwapsafeInt( (int)pType.getLastRefreshed() );
          x.writeBoolean( pType.getUpdatable() );
        }
        else if( usOperation == 2 ) {
          // Operation 2 stores the default credentials, scrambling the password as the connection
          // info writer does.
          adShrDdbWriteLenString( x, 0, pType.getDefaultUser() );
          adShrDdbWriteLenString( x, 0, adShrDdbPasswordScramble( pType.getDefaultPass() ) );
        }
        break;
      default:
        throw new EssMAPIException(new EssMessage(1090026,4, null, null));
      }
    }
  }

  private static EssPARTDEFTYPE     adShrDdbTypedataRead( EssRandomAccessFile x,
                                                          int PoV )
    throws IOException
      , EssMAPIException
  {

        // Parses what adShrDdbTypedataWrite writes; PoV is the part's slice count and sizes the
        // slice-map array.
        EssPARTDEFTYPE pType  = new EssPARTDEFTYPE();
        int m = 0;
        short MemNum = 0;
        short usDirection = 0;
        short usOperation = 0;

        usOperation = x.readSwapsafeShort();
        pType.setOperationType(usOperation);

        // Only operations 1, 2 and 4 are accepted; others raise 1090024.
        if( usOperation != 2 &&
            usOperation != 1 &&
            usOperation != 4)
        {
            throw new EssMAPIException(new EssMessage(1090024,
                                                        4,
                                                        null, null));
        }
        // Direction and meta direction follow the operation short, as the writer emits them.
        usDirection = x.readSwapsafeShort();
        pType.setDirectionType(usDirection);

        pType.setMetaDirectionType( x.readSwapsafeShort() );

        // Only direction 1 or 2 is accepted; any other value raises 1090026 after the three shorts
        // have been consumed.
        switch( usDirection )
        {
          case 1:
            if( usOperation == 1 ) {
              pType.setIncrRefresh( x.readBoolean() );
            }
            break;
          case 2:
            pType.setAreaMap( adShrDdbMappingRead(x) );
            // More slice maps than slices raise 1090025, as does an index outside 0 to PoV-1.
            MemNum = (short)x.readSwapsafeShort();
            if( MemNum >PoV )
                throw new EssMAPIException(new EssMessage(1090025,
                                                            4,
                                                            null, null));

            // Slices without a written map stay null. With PoV 3 and one map at index 1, the array
            // is null, map, null.
            EssPARTDEFMAP[] pSlices = new EssPARTDEFMAP[PoV];
            // A zero or negative count reads no slice maps.
            while( MemNum-- > 0 )
            {
              m = x.readSwapsafeShort();
              if( m < 0 || m >= PoV )
                  throw new EssMAPIException(new EssMessage(1090025,
                                                              4,
                                                              null, null));
              // Reading a second map for the same index replaces the first.
              pSlices[m] = adShrDdbMappingRead(x);
            }
            pType.setSliceMaps(pSlices);
            // Operation 4 reads nothing more after the maps, while 1 and 2 add their own trailing
            // fields.
            if( usOperation == 1 )
            {
              pType.setLastRefreshed( x.readSwapsafeInt() );
              pType.setUpdatable( x.readBoolean() );
            }
            else if( usOperation == 2 )
            {
              // The default user is limited to 31 characters, and the scrambled password to
              // ESS_DDB_PASSLEN before unscrambling.
              pType.setDefaultUser( adShrDdbReadLenString(x, 31) );
              pType.setDefaultPass( adShrDdbPasswordUnscramble(adShrDdbReadLenString(x, ESS_DDB_PASSLEN)) );
            }
            break;
          default:
            throw new EssMAPIException(new EssMessage(1090026,4, null, null));
        }
        return pType;
  }

  private static EssPARTDEFTYPE     adShrDdbTypedataReadPreBeta(
      EssRandomAccessFile x,
      int PoV )
    throws IOException
      , EssMAPIException
  {

    // Reads the same sequence of fields as adShrDdbTypedataRead; adShrDdbFileRead uses it for
    // files whose partitions opcode has revision 1 or lower.
    EssPARTDEFTYPE pType  = new EssPARTDEFTYPE();
    short m = 0;
    int MemNum = 0;
    short usDirection = 0;
    short usOperation = 0;

    usOperation = x.readSwapsafeShort();
    pType.setOperationType(usOperation);

    if( usOperation != 2 &&
            usOperation != 1 &&
            usOperation != 4)
    {
        throw new EssMAPIException(new EssMessage(1090024,
                                                        4,
                                                        null, null));
    }
    usDirection = x.readSwapsafeShort();
    pType.setDirectionType(usDirection);

    pType.setMetaDirectionType( x.readSwapsafeShort() );

    switch( usDirection )
    {
      case 1:
        if( usOperation == 1 ) {
              pType.setIncrRefresh( x.readBoolean() );
        }
        break;
      case 2:
        pType.setAreaMap( adShrDdbMappingRead(x) );
        MemNum = x.readSwapsafeShort();
        if( MemNum >PoV )
            throw new EssMAPIException(new EssMessage(1090025,
                    4,
                    null, null));

        EssPARTDEFMAP[] pSlices = new EssPARTDEFMAP[PoV];
        while( MemNum-- > 0 )
        {
          m = x.readSwapsafeShort();
          if( m < 0 || m >= PoV )
              throw new EssMAPIException(new EssMessage(1090025,
                      4,
                      null, null));
          pSlices[m] = adShrDdbMappingRead(x);
        }

        pType.setSliceMaps(pSlices);
        if( usOperation == 1 )
        {
          pType.setLastRefreshed( x.readSwapsafeInt() );
          pType.setUpdatable( x.readBoolean() );
        }
        else if( usOperation == 2 )
        {
          pType.setDefaultUser( adShrDdbReadLenString(x, 31) );
          pType.setDefaultPass( adShrDdbPasswordUnscramble(adShrDdbReadLenString(x, ESS_DDB_PASSLEN)) );
        }
        break;
        default:
          throw new EssMAPIException(new EssMessage(1090026,4, null, null));
          }
    return pType;
  }

  /**
   * Serial numbers and timestamps are plain 4-byte ints, and the write helpers below narrow longs
   * to int.
   */
  private static int adShrDdbMaxSerialNumRead( EssRandomAccessFile x )
    throws IOException
  {
    return (x.readSwapsafeInt());
  }
  private static int adShrDdbSerialNumRead( EssRandomAccessFile x )
    throws IOException
  {
    return (x.readSwapsafeInt());
  }
  private static int adShrDdbTimestampRead( EssRandomAccessFile x )
    throws IOException
  {
    return (x.readSwapsafeInt());
  }
  private static void adShrDdbMaxSerialNumWrite( EssRandomAccessFile x, long maxSerialNo )
    throws IOException
  {
    x.writeSwapsafeInt((int)maxSerialNo);
  }
  private static void adShrDdbSerialNumWrite( EssRandomAccessFile x, long serialNo )
    throws IOException
  {
    x.writeSwapsafeInt((int)serialNo);
  }
  private static void adShrDdbTimestampWrite( EssRandomAccessFile x, long timeStamp )
    throws IOException
  {
    x.writeSwapsafeInt((int)timeStamp);
  }


/**************************************************************************/

    private static void adShrDdbFileClose( Connection apiConn, int fd )
    {
        // A null lookup is ignored, and close errors are swallowed.
        RandomAccessFile file = null;

        file = apiConn.getOpenFile(fd);
        if( file != null )
        {
            try
            {
                file.close();
            }
            catch( IOException ioex )
            {
            }
        }

    }
/*************************************************************************/

  private static void adShrDdbFileWrite( Connection apiConn,
                                  int fd,
                                  EssPART pData,
                                  boolean IsSubFile )
    throws IOException
      , EssMAPIException
  {

    // Writes a partition set in the layout adShrDdbFileRead parses. With IsSubFile, it adds the
    // opening opcodes and, after the max serial number, the closing ones.
    EssRandomAccessFile file   = null;

    long Offset=0;

    short Parts = 0;

    file = (EssRandomAccessFile) apiConn.getOpenFile(fd);
    if(file == null)
        throw new EssMAPIException("File not open.",-1);

    if(IsSubFile)
    {
        // The opening opcodes match those adShrDdbFileNew writes, so rewriting a new file replaces
        // its placeholder with the same framing.
        file.eSSWriteOpcode( (short)4500, (short)1 );
        Offset = file.eSSBeginOpcode( 4510, 2 );
    }

    Parts = pData.getPartCount ();
    file.writeSwapsafeShort( Parts);

    int m = 0;

    EssPARTDEF[] PartdefArray = null;
    EssPARTDEF   pPart = null;

    // Parts are written from index 0 upward for the stored count; a null array writes the count
    // but no parts.
    if( Parts > 0)
    {
        PartdefArray = pData.getParts ();
        while( Parts > 0 && PartdefArray!= null)
        {
            pPart = PartdefArray[m];
            adShrDdbConnectionInfoWrite(file, pPart.getConnection ());
            adShrDdbWriteLenString( file, 0,  pPart.getDescription () );
            adShrDdbShapeDefnWrite( file, pPart.getShapeDefn ());
            // The shape's slice count is passed as PoV, which is the value the reader takes from
            // the same shape.
            adShrDdbTypedataWrite( file, pPart.getShapeDefn ().getSliceCount (), pPart.getTypedata ());
            adShrDdbSerialNumWrite( file, pPart.getSerialno ());
            adShrDdbTimestampWrite( file, pPart.getMetaLastUpdated ());
            --Parts;
            ++m;
        }
    }
    // The max serial number ends the section in every case.
    adShrDdbMaxSerialNumWrite( file, pData.getMaxSerialNo ());
    if(IsSubFile)
    {
      file.eSSEndOpcode( Offset );
      file.eSSWriteOpcode( (short)4950, (short)1 );
    }
  }

  static EssPARTOTLREAD PartitionReadOtlChangeFile(
                    Connection                   Conn,          //Connection information
                    EssPARTOTLSELECTCHG pOtl            // In  - OTL Information
                   )
              throws EssMAPIException {

     // Reads outline changes from the server into a new EssPARTOTLREAD, in the layout that
     // EssSendChangeRecordsToServer writes, rebuilding every linked list.
     String FunctionNamePn = "PartitionReadOtlChangeFile";

     // The result is created up front with a zero source time and an empty change set that the
     // reads fill in place; this object is what is returned.
     EssPARTOTLREAD pOtlRead = new EssPARTOTLREAD(0L, new EssPARTOTLCHANGEAPI()); // The result to pass back

     // Validate Connection
     if(! Conn.isConnected(0, false, FunctionNamePn))
         throw new EssMAPIException( "Not a valid connection to the ralnetia server", -1 );

     // Validate Parameters
     EssUtilsDir.checkNull(Conn, pOtl, FunctionNamePn, 2);
     EssUtilsDir.checkNull(Conn, pOtlRead, FunctionNamePn, 3);

     // Initialize Function Parameters

     String szOutFileName = pOtl.getFileName () ;
     EssPARTOTLQRYFILTER pQryFilter = pOtl.getQueryFilter ();
     // The timestamp and filters are narrowed to int; getQueryFilter must return an object.
     int lTimeStamp    = (int)pQryFilter.getTimeStamp ();
     int lDimFilter    = (int)pQryFilter.getDimFilter ();
     int lMbrFilter    = (int)pQryFilter.getMbrFilter ();
     int lMbrAttrFilter= (int)pQryFilter.getMbrAttrFilter ();

     EssPARTOTLCHANGEAPI pOtlChg = pOtlRead.getOtlChg ();

     int i = 0;
     int j = 0;
     int k = 0;

     // A missing file name reports argument 2, and the change set reports argument 3.
     if( szOutFileName == null ) {
        throw new EssMAPIException( new EssMessage(1030707,
                        4, "pszFileName", (new Integer(2)).toString() ) );
     }

     if( pOtlChg == null ) {
        throw new EssMAPIException( new EssMessage(1030707,
                        4, "pOtlChg", (new Integer(3)).toString() ) );
     }

         EssNetClient hClient = Conn.getSession();
         try {
            hClient.connect( Conn.getServerName(), Conn.getServerPort());

            // Five parameters: file name, timestamp and three filters.
            hClient.adNetSendRequest( EssNetRequest.REQ_OSN_502_READMETACHANGE,
                                       5,
                                       Conn.getLoginID());

            hClient.adNetSendData(szOutFileName, 10, 0);
            hClient.adNetSendData(new Integer(lTimeStamp), 6, 4);
            hClient.adNetSendData(new Integer(lDimFilter), 6, 4);
            hClient.adNetSendData(new Integer(lMbrFilter), 6, 4);
            hClient.adNetSendData(new Integer(lMbrAttrFilter), 6, 4);

            hClient.adNetReceiveResponse();
            EssMAPIDir.checkNetError(Conn, hClient);

            // Source time and alias count arrive first, as the sender writes them.
            pOtlRead.setSourceTime (((Integer)hClient.adNetReceiveData((short) 6)).intValue());
            pOtlChg.setAliasTableCount (((Integer)hClient.adNetReceiveData((short) 6)).intValue());

            EssPARTOTLNAMEMAPAPI pNameMapChg = null;

            // List building: the first node becomes the head through the owning setter, and each
            // later node is linked from the previous one, which then moves forward.
            for( i = 0; i< pOtlChg.getAliasTableCount(); i++ ) {
                EssPARTOTLNAMEMAPAPI pTmpNameMap = new EssPARTOTLNAMEMAPAPI();
                pTmpNameMap.setOperator (((Short)hClient.adNetReceiveData((short) 4)).shortValue());
                pTmpNameMap.setName( (String)hClient.adNetReceiveData((short) 10));
                pTmpNameMap.setName2( (String)hClient.adNetReceiveData((short) 10));

                if (pNameMapChg != null) pNameMapChg.setNext( pTmpNameMap);

                if (pNameMapChg == null) pOtlChg.setAliasTableChg( pTmpNameMap);

                pNameMapChg = pTmpNameMap;
            }

            // The dimension count arrives after the alias changes.
            pOtlChg.setDimensionCount(((Integer)hClient.adNetReceiveData((short) 6)).intValue());
            EssPARTOTLDIMCHGAPI pDimChg = null;

            // First pass: dimension-level records only, so the dimension list is complete before
            // any member changes are read.
            for( i = 0; i < pOtlChg.getDimensionCount(); i++ ) {
                EssPARTOTLDIMCHGAPI pTmpDimChg = new EssPARTOTLDIMCHGAPI();
                // The head is set before the fields are read, as soon as the first node exists.
                if (pDimChg == null) pOtlChg.setDimchg( pTmpDimChg);

                pTmpDimChg.setDimChgType(((Short)hClient.adNetReceiveData((short) 4)).shortValue());
                EssPARTOTLDIMATTRIBAPI pDimAttrib = new EssPARTOTLDIMATTRIBAPI();
                pTmpDimChg.setDimAttribute (pDimAttrib);
                pDimAttrib.setDimType(((Short)hClient.adNetReceiveData((short) 4)).shortValue());

                // dimension tag bit mask back to tag value
                int IntValue = 0;
                // Reverses the sender's tag masks: 0x0004 becomes 3, 0x0008 becomes 5 and 0x0010
                // becomes 6, and an unlisted mask gives tag 0.
                switch(((Short)hClient.adNetReceiveData((short) 4)).shortValue()) {
                case 0x0000:
                    IntValue = 0;
                    break;
                case 0x0001:
                    IntValue = 1;
                    break;
                case 0x0002:
                    IntValue = 2;
                    break;
                case 0x0004:
                    IntValue = 3;
                    break;
                case 0x0008:
                    IntValue = 5;
                    break;
                case 0x0010:
                    IntValue = 6;
                    break;
                default:
                    break;
                }

                pDimAttrib.setusDimTag ((short)IntValue);
                // Named level count, then entries of operator, level number (type 3) and name.
                pDimAttrib.setNamedLevNum (((Integer)hClient.adNetReceiveData((short) 6)).intValue());

                EssPARTOTLNAMEDGENLEVAPI pTmpNamedGen = null;
                for( j = 0; j< pDimAttrib.getNamedLevNum (); j++ ) {

                    EssPARTOTLNAMEDGENLEVAPI pNamedGenLev = new EssPARTOTLNAMEDGENLEVAPI();
                    if (pTmpNamedGen == null) pDimAttrib.setNamedLev( pNamedGenLev);
                    pNamedGenLev.setOperator(((Short)hClient.adNetReceiveData((short) 4)).shortValue());
                    pNamedGenLev.setGenLev(((Short)hClient.adNetReceiveData((short) 3)).shortValue());
                    pNamedGenLev.setName((String)hClient.adNetReceiveData((short) 10));

                    if (pTmpNamedGen != null) pTmpNamedGen.setNext( pNamedGenLev);
                    pTmpNamedGen = pNamedGenLev;
                }

                pTmpNamedGen = null;
                // pTmpNamedGen was reset so that named generations start a fresh list.
                pDimAttrib.setNamedGenNum (((Integer)hClient.adNetReceiveData((short) 6)).intValue ());

                for( j = 0; j < pDimAttrib.getNamedGenNum (); j++) {
                    EssPARTOTLNAMEDGENLEVAPI pNamedGenLev = new EssPARTOTLNAMEDGENLEVAPI();
                    if (pTmpNamedGen == null) pDimAttrib.setNamedGen( pNamedGenLev);
                    pNamedGenLev.setOperator(((Short)hClient.adNetReceiveData((short) 4)).shortValue());
                    pNamedGenLev.setGenLev(((Short)hClient.adNetReceiveData((short) 3)).shortValue());
                    pNamedGenLev.setName((String)hClient.adNetReceiveData((short) 10));

                    if (pTmpNamedGen != null) pTmpNamedGen.setNext( pNamedGenLev);
                    pTmpNamedGen = pNamedGenLev;
                }
                pDimAttrib.setBasememberName((String)hClient.adNetReceiveData((short) 10));
                pDimAttrib.setOldName((String)hClient.adNetReceiveData((short) 10));
                pDimAttrib.setNewName((String)hClient.adNetReceiveData((short) 10));

                // The reserved block and both relative holders are created for every dimension,
                // even when no relative data follows.
                EssPARTOTLMBRRSRVDAPI pMbrRsrvd = new EssPARTOTLMBRRSRVDAPI();
                pTmpDimChg.setMemberReserved ( pMbrRsrvd);
                EssPARTOTLOSNRELATIVESAPI pSrcRelatives = new EssPARTOTLOSNRELATIVESAPI();
                pMbrRsrvd.setSrcRelatives( pSrcRelatives);
                EssPARTOTLOSNRELATIVESAPI pDstRelatives = new EssPARTOTLOSNRELATIVESAPI();
                pMbrRsrvd.setDstRelatives( pDstRelatives);

                // Same bit tests as the sender, so the reads consume exactly what was written.
                short sData = pTmpDimChg.getDimChgType ();
                if( (sData & 2)    > 0   ||
                    (sData & 4)  > 0   ||
                    (sData & 8)    > 0   ||
                    (sData & 0x10)> 0     )
                 {
                    // Eleven slots are read in each block; names are filled only for status 2 or 3
                    // and stay null otherwise.
                    char[] TmpStatuses = new char[11];
                    String[] TmpNames = new String[11];

                    for( j = 0 ; j < 11 ; j++)  {
                        // The byte is widened through shortValue to a char, so a negative byte
                        // becomes a large char that is never 2 or 3.
                        char cData = (char) ((Byte)hClient.adNetReceiveData((short) 2)).shortValue();
                        TmpStatuses[j] = cData;

                        if( ESS_PARTOTL_OSN_REL_IS_PRESENT_M( cData ) ) {
                            TmpNames[j] = (String)hClient.adNetReceiveData((short) 10);
                        }
                    }
                    pSrcRelatives.setStatuses(TmpStatuses);
                    pSrcRelatives.setNames(TmpNames);
                }

                if( (sData & 8)> 0  ||
                    (sData & 1)   > 0 ) {
                    char[] TmpStatuses = new char[11];
                    String[] TmpNames = new String[11];

                    for( j = 0 ; j < 11 ; j++ )  {
                        char cData = (char) ((Byte)hClient.adNetReceiveData((short) 2)).shortValue();
                        TmpStatuses[j] = cData;

                        if( ESS_PARTOTL_OSN_REL_IS_PRESENT_M( cData ) ) {
                            TmpNames[j] = (String)hClient.adNetReceiveData((short) 10);
                        }
                    }
                    pDstRelatives.setStatuses(TmpStatuses);
                    pDstRelatives.setNames(TmpNames);
                }

                // wire code back to attribute data type
                switch( ((Short)hClient.adNetReceiveData((short) 4)).shortValue())
                {
                case 0:
                    pTmpDimChg.setAttrType (( short) 0);
                     break;
                case 1:
                    pTmpDimChg.setAttrType (( short) 9);
                    break;
                case 2:
                    pTmpDimChg.setAttrType ((short) 8);
                    break;
                case 3:
                    pTmpDimChg.setAttrType ((short) 10);
                    break;
                case 4:
                    pTmpDimChg.setAttrType ((short) 11);
                    break;
                default:
                    break;
                }

                // The association count is read as a short, matching the sender.
                pTmpDimChg.setDimAssocChgCnt (((Short)hClient.adNetReceiveData((short) 4)).shortValue());
                EssPARTOTLDIMASSOCCHGAPI pDimAssocChg = null;
                for( j = 0; j < pTmpDimChg.getDimAssocChgCnt (); j++) {
                    EssPARTOTLDIMASSOCCHGAPI pTmpDimAssocChg = new EssPARTOTLDIMASSOCCHGAPI();
                    if (pDimAssocChg == null) pTmpDimChg.setDimAssocChg( pTmpDimAssocChg);

                    pTmpDimAssocChg.setDimAssocChgType (((Short)hClient.adNetReceiveData((short) 4)).shortValue());
                    pTmpDimAssocChg.setAttrDimName ((String)hClient.adNetReceiveData((short) 10));

                    if (pDimAssocChg != null) pDimAssocChg.setNext( pTmpDimAssocChg);

                    pDimAssocChg = pTmpDimAssocChg;
                }
                // The previous dimension points to this one; the first dimension was already set
                // as the head.
                if (pDimChg != null) pDimChg.setNext( pTmpDimChg);
                pDimChg = pTmpDimChg;
            }

            // The second pass walks the dimensions built above, in the same order, reading each
            // one's member changes.
            pDimChg = pOtlChg.getDimchg();

            for( i = 0; i < pOtlChg.getDimensionCount(); i++)   {
                // pDimChg is non-null here because the first pass built exactly getDimensionCount
                // nodes.
                pDimChg.setMemberChanges (((Integer)hClient.adNetReceiveData((short) 6)).intValue());
                EssPARTOTLMBRCHGAPI pMbrChg = null;

                for( j = 0; j < pDimChg.getMemberChanges (); j++) {
                    EssPARTOTLMBRCHGAPI pTmpMbrChg = new EssPARTOTLMBRCHGAPI();
                    if (pMbrChg == null) pDimChg.setMemberChange( pTmpMbrChg);

                    // The operator int comes first, and its bits decide below which relative
                    // blocks to read.
                    pTmpMbrChg.setulOperator(((Integer)hClient.adNetReceiveData((short) 6)).intValue());
                    pTmpMbrChg.setOperand1((String)hClient.adNetReceiveData((short) 10));
                    pTmpMbrChg.setOperand2((String)hClient.adNetReceiveData((short) 10));
                    pTmpMbrChg.setOperand3((String)hClient.adNetReceiveData((short) 10));
                    pTmpMbrChg.setOperand4((String)hClient.adNetReceiveData((short) 10));

                    pTmpMbrChg.setOperand1Attr(((Integer)hClient.adNetReceiveData((short) 6)).intValue());
                    EssPARTOTLMBRATTRAPI pTmpMbrAttr = new EssPARTOTLMBRATTRAPI();

                    pTmpMbrChg.setMemberAttribute(pTmpMbrAttr);
                    pTmpMbrAttr.setStatus (((Short)hClient.adNetReceiveData((short) 4)).shortValue ());
                    // The calc and crMbrName strings are present in every record, since the sender
                    // substitutes a placeholder for null.
                    pTmpMbrAttr.setCalc ((String)hClient.adNetReceiveData((short) 10));
                    pTmpMbrAttr.setUcal (((Short)hClient.adNetReceiveData((short) 3)).shortValue ());
                    pTmpMbrAttr.setAtype (((Short)hClient.adNetReceiveData((short) 4)).shortValue ());
                    pTmpMbrAttr.setNocconvert (((Boolean)hClient.adNetReceiveData((short) 9)).booleanValue ());
                    pTmpMbrAttr.setCrMbrName ((String)hClient.adNetReceiveData((short) 10));

                    // UDA and alias changes each arrive as a short count followed by operator and
                    // two names per entry.
                    EssPARTOTLNAMECHGAPI p = new EssPARTOTLNAMECHGAPI();
                    pTmpMbrAttr.setUdaChange (p);
                    p.setCount (((Short)hClient.adNetReceiveData((short) 4)).shortValue ());

                    pNameMapChg = null;
                    for( k = 0; k < p.getCount(); k++)
                    {
                        EssPARTOTLNAMEMAPAPI TmpMap = new EssPARTOTLNAMEMAPAPI();
                        TmpMap.setOperator(((Short)hClient.adNetReceiveData((short) 4)).shortValue ());
                        TmpMap.setName((String)hClient.adNetReceiveData((short) 10));
                        TmpMap.setName2 ((String)hClient.adNetReceiveData((short) 10));

                        if (pNameMapChg != null) pNameMapChg.setNext( TmpMap);

                        if (pNameMapChg == null) p.setNameMap( TmpMap);

                        pNameMapChg = TmpMap;
                    }

                    EssPARTOTLNAMECHGAPI p1 = new EssPARTOTLNAMECHGAPI();
                    pTmpMbrAttr.setAliasChange (p1);
                    p1.setCount (((Short)hClient.adNetReceiveData((short) 4)).shortValue ());

                    pNameMapChg = null;
                    for( k = 0; k < p1.getCount () ; k++)
                    {
                        EssPARTOTLNAMEMAPAPI TmpMap1 = new EssPARTOTLNAMEMAPAPI();

                        TmpMap1.setOperator(((Short)hClient.adNetReceiveData((short) 4)).shortValue ());
                        TmpMap1.setName((String)hClient.adNetReceiveData((short) 10));
                        TmpMap1.setName2 ((String)hClient.adNetReceiveData((short) 10));

                        if (pNameMapChg != null) pNameMapChg.setNext( TmpMap1);
                        if (pNameMapChg == null) p1.setNameMap( TmpMap1);

                        pNameMapChg = TmpMap1;
                    }

                    EssPARTOTLMBRRSRVDAPI pMbrRsrvd = new EssPARTOTLMBRRSRVDAPI();
                    pTmpMbrChg.setMemberReserved(pMbrRsrvd);
                    EssPARTOTLOSNRELATIVESAPI pSrcRelatives = new EssPARTOTLOSNRELATIVESAPI();
                    pMbrRsrvd.setSrcRelatives(pSrcRelatives);
                    EssPARTOTLOSNRELATIVESAPI pDstRelatives = new EssPARTOTLOSNRELATIVESAPI();
                    pMbrRsrvd.setDstRelatives(pDstRelatives);

                    // Same operator bit tests as the sender: 2, 4, 8 or 0x10 for source relatives,
                    // and 8 or 1 for destination relatives.
                    int ulOperator = (int)pTmpMbrChg.getulOperator ();

                    if( (ulOperator & 2)    > 0 ||
                        (ulOperator & 0x10)   > 0 ||
                        (ulOperator & 8)      > 0 ||
                        (ulOperator & 4)    > 0 ) {

                        // The values array parallels the names, and slots without a present
                        // relative keep a null value and name.
                        char[] TmpStatuses = new char[11];
                        String[] TmpNames = new String[11];
                        EssAttributeValue[] TempVAl = new EssAttributeValue[11];

                        for( k=0; k < 11; k++ ) {
                            char cData = (char) ((Byte)hClient.adNetReceiveData((short) 2)).shortValue();
                            TmpStatuses[k] = cData;

                            if( ESS_PARTOTL_OSN_REL_IS_PRESENT_M( cData ) ) {
                                TmpNames[k] = (String)hClient.adNetReceiveData((short) 10);

                                // Each present relative carries a name, a type code and, for codes
                                // 1, 2 and 4, a payload. For example, code 2 maps to type 8 and
                                // reads a Double.
                                int nValue = ((Short)hClient.adNetReceiveData((short) 4)).shortValue();
                                int nType = 0;

                                switch( nValue ) {
                                case 0:
                                    nType = 0;
                                    break;
                                case 1:
                                    nType = 9;
                                    break;
                                case 2:
                                    nType = 8;
                                    break;
                                case 3:
                                    nType = 10;
                                    break;
                                case 4:
                                    nType = 11;
                                    break;
                                default:
                                    break;
                                }

                                // Values are created for present slots only; types 0 and 10 get an
                                // EssAttributeValue with no object.
                                EssAttributeValue x = new EssAttributeValue();
                                TempVAl[k] = x;
                                x.setDataType((short) nType);

                                switch( nType )
                                {
                                case 8:
                                    x.setObject( hClient.adNetReceiveData((short) 8));
                                    break;
                                case 9:
                                    x.setObject( hClient.adNetReceiveData((short) 9));
                                    break;
                                case 11:
                                    // Type 11 values are read as a 4-byte int, matching the
                                    // sender's narrowing of Long.
                                    x.setObject( hClient.adNetReceiveData((short) 6));
                                    break;
                                default:
                                    break;
                                }
                            }
                        }
                        pSrcRelatives.setStatuses(TmpStatuses);
                        pSrcRelatives.setNames(TmpNames);
                        pSrcRelatives.setValues(TempVAl);
                    }

                    // The destination block mirrors the source block, including typed values.
                    if( (ulOperator & 8) > 0  ||
                        (ulOperator & 1)    > 0 )
                     {
                        char[] TmpStatuses = new char[11];
                        String[] TmpNames = new String[11];
                        EssAttributeValue[] TempVal = new EssAttributeValue[11];

                        for( k=0; k < 11; k++) {
                            char cData = (char) ((Byte)hClient.adNetReceiveData((short) 2)).shortValue();
                            TmpStatuses[k] = cData;

                            if( ESS_PARTOTL_OSN_REL_IS_PRESENT_M(cData)) {
                                TmpNames[k] = (String)hClient.adNetReceiveData((short) 10);

                                int nValue = ((Short)hClient.adNetReceiveData((short) 4)).shortValue();
                                int nType = 0;

                                switch( nValue )
                                {
                                case 0:
                                    nType = 0;
                                    break;
                                case 1:
                                    nType = 9;
                                    break;
                                case 2:
                                    nType = 8;
                                    break;
                                case 3:
                                    nType = 10;
                                    break;
                                case 4:
                                    nType = 11;
                                    break;
                                default:
                                    break;
                                }

                                EssAttributeValue x = new EssAttributeValue();
                                TempVal[k] = x;
                                x.setDataType((short) nType);

                                switch( nType )
                                {
                                case 8:
                                    x.setObject( hClient.adNetReceiveData((short) 8));
                                    break;
                                case 9:
                                    x.setObject( hClient.adNetReceiveData((short) 9));
                                    break;
                                case 11:
                                    x.setObject( hClient.adNetReceiveData((short) 6));
                                    break;
                                default:
                                    break;
                                }
                            }
                        }
                        pDstRelatives.setStatuses(TmpStatuses);
                        pDstRelatives.setNames(TmpNames);
                        pDstRelatives.setValues(TempVal);
                    }

                    // The member association count arrives as an int.
                    pTmpMbrChg.setMbrAssocChgCnt (((Integer)hClient.adNetReceiveData((short) 6)).intValue ());

                    EssPARTOTLMBRASSOCCHGAPI pMbrAssocChg = null;
                    // Member associations are linked the same way as the other lists.
                    for( k = 0; k < pTmpMbrChg.getMbrAssocChgCnt(); k++) {
                        EssPARTOTLMBRASSOCCHGAPI TmpMbrAssocChg = new EssPARTOTLMBRASSOCCHGAPI();
                        if (pMbrAssocChg == null) pTmpMbrChg.setMbrAssocChg( TmpMbrAssocChg);

                        TmpMbrAssocChg.setAttrDimName ((String)hClient.adNetReceiveData((short) 10)) ;
                        TmpMbrAssocChg.setAttrMbrName ((String)hClient.adNetReceiveData((short) 10) );

                        EssAttributeValue x = new EssAttributeValue();
                        TmpMbrAssocChg.setAttrValue(x);

                        int nValue = ((Short)hClient.adNetReceiveData((short) 4)).shortValue();
                        int nType = 0;

                        switch( nValue )
                        {
                        case 0:
                            nType = 0;
                            break;
                        case 1:
                            nType = 9;
                            break;
                        case 2:
                            nType = 8;
                            break;
                        case 3:
                            nType = 10;
                            break;
                        case 4:
                            nType = 11;
                            break;
                        default:
                            break;
                        }
                        x.setDataType((short) nType);

                        // The parent name and value follow only for types 8, 9 and 11, as on the
                        // sending side.
                        if( nType == 8 || nType == 9 || nType == 11 )
                        {
                            TmpMbrAssocChg.setAttrParName ((String)hClient.adNetReceiveData((short) 10) );
                            switch( nType )
                            {
                            case 8:
                                x.setObject( hClient.adNetReceiveData((short) 8));
                                break;
                            case 9:
                                x.setObject( hClient.adNetReceiveData((short) 9));
                                break;
                            case 11:
                                x.setObject( hClient.adNetReceiveData((short) 6));
                                break;
                            default:
                                break;
                            }
                        }

                        if (pMbrAssocChg != null) pMbrAssocChg.setNext( TmpMbrAssocChg);
                        pMbrAssocChg = TmpMbrAssocChg;
                    }

                    // The previous member change points to this one; the first was attached as the
                    // list head above.
                    if (pMbrChg != null) pMbrChg.setNext( pTmpMbrChg);
                    pMbrChg = pTmpMbrChg;
                }
                // Advance to the next dimension built in the first pass.
                pDimChg = pDimChg.getNext();
            }
            // Returning from inside try still runs the finally block, which disconnects and closes
            // the session.
            return pOtlRead;
        }
        catch(IOException ex)  {
            // IOExceptions are converted to EssMAPIException with code -1 without being printed.
            throw new EssMAPIException( ex.getMessage(), -1);
        }   // catch
        finally {

            try{
                hClient.reqDisconnect();  // send Request Disconnect
            }catch(IOException ioex){}
        hClient.close();
        }
    }   // PartitionReadOtlChangeFile()
}
