/*
 * Supplies text snippets and file listings for a search. It reads snippet files from the directory
 * given by FileUtil.getWqyPath(), splits them into blocks that start at lines beginning with '#',
 * and formats those blocks for display. getSeachData rereads both local files on each call, keeps
 * the blocks that contain a keyword, then asks apiDS.fundocument_filelist for matching server
 * files and passes the combined list of maps to a callback when the request succeeds or fails.
 * getDataStr renders one whole file as styled HTML, and getinitDataStr returns fixed help text.
 * The shared instance from getFileManager holds the block list between calls.
 */
package com.pelsazo.ds.activity.wuqiyun;

import android.text.Html;
import android.text.Spanned;

import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.hyquick.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileDataUtl {
  /**
   * Raw blocks from the last readFile pass, one string per '#'-led section.
   */
  private List dataList = new ArrayList();

  private static FileDataUtl fileUtil;

  /**
   * Creates the shared instance on the first call and returns that same instance afterwards.
   */
  public static FileDataUtl getFileManager() {
    if (fileUtil == null) {
      fileUtil = new FileDataUtl();
    }
    return fileUtil;
  }

  private void readFile() {

    // Clearing first stops blocks from an earlier search from being counted twice.
    dataList.clear();
    readFile(FileUtil.getWqyPath() + "私有话术.txt");
    readFile(FileUtil.getWqyPath() + "公有话术.txt");
  }

  private void readFile(String filePath) {
    // A missing file adds nothing to dataList.
    if (FileUtil.isExistFile(filePath)) {
      String str = "";
      try {
        // Line endings become \n and a final newline is ensured, so the last block ends like the
        // others; full-width ＃ becomes # and byte-order marks are removed, so neither blocks the
        // split.
        str = FileUtil.readFromSdcard(filePath).replaceAll("\r\n", "\n");
        if (!str.endsWith("\n")) str += "\n";
        str = str.replaceAll("＃", "#").replaceAll("\uFEFF", "");
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The leading newline lets a '#' on the very first line match the "\n#" separator. Example:
      // "#A#\nx\n" becomes "\n#A#\nx\n" and splits into "" and "A#\nx\n"; the empty first piece is
      // still added.
      if (!str.startsWith("\n")) {
        str = "\n" + str;
      }
      String[] listArr = str.split("\n#");
      for (int i = 0; i < listArr.length; i++) {
        String strArr = listArr[i];
        dataList.add(strArr);
      }
    }
  }

  /**
   * The private-snippet label selects the private-directory help text, and any other value selects
   * the public one.
   */
  public Spanned getinitDataStr(String strType) {
    if (strType.equals("私有话术")) {
      return Html.fromHtml("<strong>话术带来的增长复利</strong><br>" +
          "积累和复用只是话术的基础，在实战中不断打磨话术提升效果，可为销售带来销售跟单能力的复利增长。<br><br>" +
          "<strong>第一步：上传话术</strong><br>1.在PC上登录CRM，到武器云列表<br>2.新建私有目录：私有话术<br>" +
          "3.在私有话术中上传文件：私有话术.txt<br>4.话术格式如下：<br><br>" +
          "     <strong>#标题1#</strong><br>     话术1<br><br>     <strong>#标题2#</strong><br>     话术2<br><br>" +
          "<br><strong>第二步：使用话术</strong><br>" +
          "1.在App上武器云，中，点击：微信浮窗<br>" +
          "2.在微信界面中，用浮窗搜索标题中的关键字<br>" +
          "3.点击话术，直接进入微信对话的文本框<br>" +
          "");
    } else {
      return Html.fromHtml("<strong>话术带来的增长复利</strong><br>积累和复用只是话术的基础，在实战中不断打磨话术提升效果，可为销售带来销售跟单能力的复利增长。\n" +
          "<br><strong>第一步：上传话术</strong><br>1.在PC上登录CRM，到武器云列表<br>2.找到公有目录：其他<br>3.在其他中上传文件：公有话术.txt<br>" +
          "4.话术的格式如下：<br><br>     <strong>#标题1#</strong><br>     话术1<br><br>" +
          "     <strong>#标题2#</strong><br>     话术2<br><br><br><strong>第二步：使用话术</strong><br>" +
          "1.在App上武器云，中，点击：微信浮窗<br>2.在微信界面中，用浮窗搜索标题中的关键字<br>3.点击话术，直接进入微信对话的文本框" +
          "");
    }


  }

  public Spanned getDataStr(String strName) {


    String str = "";
    try {
      // If the read fails, str stays empty, and the steps below still produce one bullet with an
      // empty title.
      str = FileUtil.readFromSdcard(FileUtil.getWqyPath() + strName).replaceAll("\r\n", "\n");
      // The added newline means a title on the last line still ends in "#\n" and can be split from
      // its body.
      str += "\n";

      str = str.replaceAll("＃", "#").replaceAll("\uFEFF", "");
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (!str.startsWith("\n")) {
      str = "\n" + str;
    }

    String result = "";

    String[] listArr = str.split("\n#");


    for (int i = 0; i < listArr.length; i++) {
      String strArr = listArr[i];

      if (strArr.length() > 0) {

        // Splits title from body at "#\n". Example: "A#\nhello\n" gives title "A" and body
        // "hello\n". A block with no "#\n" becomes a title with no body, and text after a second
        // "#\n" is dropped.
        String[] strlist = strArr.split("#\n");

        // Adds one newline only when the text so far does not already end in a blank line, so
        // entries are separated by exactly one blank line.
        if (!result.endsWith("\n\n") && result.length() > 0) {
          result += "\n";
        }

        if (strlist.length > 1) {
          result += "<strong>●" + strlist[0] + "</strong>\n";
          result += strlist[1];
        } else if (strlist.length > 0) {
          result += "<strong>●" + strlist[0] + "</strong>\n";
        }

      }
    }

    // Newlines become <br> because Html.fromHtml treats raw newlines as ordinary whitespace.
    return Html.fromHtml(result.replaceAll("\n", "<br>"));
  }

  /**
   * @param seachStr  词汇
   * @param listCallBack 返回集合的数据
   */
  public void getSeachData(String seachStr, SeachCallBack listCallBack) {
    // Rereads both files on every search, so the results reflect the files' current contents.
    fileUtil.readFile();

    List list = new ArrayList();

    System.currentTimeMillis();

    for (int i = 0; i < dataList.size(); i++) {
      Object val = dataList.get(i);
      String strVal = val.toString();
      // A case-sensitive substring test over the whole block, title and body together.
      if (strVal.contains(seachStr)) {

        String[] strArr = strVal.split("#\n");

        Map map = new HashMap();

        if (strArr.length > 1) {
          map.put("title", strArr[0]);
          map.put("info", strArr[1]);
          map.put("type", "0");
          list.add(map);
        } else if (strArr.length > 0) {
          map.put("title", strArr[0]);
          map.put("info", "");
          map.put("type", "0");
          list.add(map);
        }
      }
    }

    JSONArray array = new JSONArray();
    array.put(seachStr);

    // Local matches are already in list, so server entries are added after them.
    apiDS.fundocument_filelist("", array, "20")
        .ok(new Function1<JSONObject, Unit>() {
          @Override
          public Unit invoke(JSONObject jsonObject) {
            JSONArray val = null;
            try {
              val = jsonObject.getJSONArray("list");
              for (int j = 0; j < val.length(); j++) {
                JSONObject fileListJson = val.getJSONObject(j);
                // The lowercased text after the last dot sets both type and icon. Example:
                // "Plan.PDF" gives "pdf", type "2" and the pdf icon; jpg, jpeg, png and bmp give
                // type "1".
                String strType = getSuffix(fileListJson.getString("filename")).toLowerCase();
                Map map = new HashMap();

                if (strType.toLowerCase().equals("jpg") || strType.toLowerCase().equals("jpeg") || strType.toLowerCase().equals("png") || strType.toLowerCase().equals("bmp")) {
                  map.put("type", "1");
                } else {
                  map.put("type", "2");
                }
                map.put("name", fileListJson.getString("filename"));
                // Only builds the local path under the same directory; nothing here downloads the
                // file.
                map.put("path", FileUtil.getWqyPath() + fileListJson.getString("filename"));


                if (strType.toLowerCase().equals("xls") || strType.toLowerCase().equals("xlsx")) {
                  map.put("img", R.drawable.icon_xlsx);
                } else if (strType.toLowerCase().equals("doc") || strType.toLowerCase().equals("docx")) {
                  map.put("img", R.drawable.icon_docx);
                } else if (strType.toLowerCase().equals("ppt") || strType.toLowerCase().equals("pptx")) {
                  map.put("img", R.drawable.icon_ppt);
                } else if (strType.toLowerCase().equals("pdf")) {
                  map.put("img", R.drawable.icon_pdf);
                } else {
                  map.put("img", R.drawable.icon_wz);
                }
                map.put("data", fileListJson);
                list.add(map);
              }

            } catch (JSONException e) {
              e.printStackTrace();
            }

            if (listCallBack != null) {
              listCallBack.seachList(list);
            }

            return null;
          }
        })
        .failed(new Function1<Throwable, Unit>() {
          @Override
          public Unit invoke(Throwable throwable) {
            // When the request fails, the callback gets only the local snippet matches.
            if (listCallBack != null) {
              listCallBack.seachList(list);
            }
            return null;
          }
        });
  }


  //获取后缀名
  private String getSuffix(String filename) {
    // A name without a dot gives an empty suffix, which leads to type "2" and the generic icon.
    int dix = filename.lastIndexOf('.');
    if (dix < 0) {
      return "";
    } else {
      return filename.substring(dix + 1);
    }
  }

  public interface SeachCallBack {
    void seachList(List list);
  }
}
