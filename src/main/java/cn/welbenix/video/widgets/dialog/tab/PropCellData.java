/*
 * Supplies the tabs, cell views and cell data for a props dialog that shows stickers, MVs or both,
 * depending on the Prop passed to the constructor. getTabs builds the tab list and also reloads
 * stickerList and/or mvList from the JSON text that FileUtils.getJson returns for sticker.json and
 * mv.json. It must therefore run before getCellData, or the lists stay empty. getContent and
 * getCellData then map a tab to either a StickerCell with stickerList or an MvCell with mvList.
 * Each parsed item is marked local when its expected file or folder already exists under the
 * ShortVideoFileUtils directories.
 */
package cn.welbenix.video.widgets.dialog.tab;

import cn.welbenix.base.utils.FileUtils;
import cn.welbenix.video.R;
import cn.welbenix.video.widgets.dialog.tab.model.MvModel;
import cn.welbenix.video.widgets.dialog.tab.model.StickerModel;
import cn.welbenix.video.widgets.dialog.tab.model.TabModel;

import com.aliyun.svideo.sdk.external.struct.form.AspectForm;
import com.example.social.manager.ShortVideoFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贴纸和MV道具
 */
public class PropCellData implements BaseTabData {

    /**
     * Fixed at construction; it decides which tabs getTabs emits and which lists it loads.
     */
    private Prop type;
    /**
     * Filled by getStickerList during getTabs and handed out by reference from getCellData; each
     * getTabs call clears and refills the same list object.
     */
    private List<StickerModel> stickerList = new ArrayList<>();
    private List<MvModel> mvList = new ArrayList<>();

    public PropCellData(Prop type) {
        this.type = type;
    }

    @Override
    public List<TabModel> getTabs() {
        List<TabModel> tabs = new ArrayList<>();
        // With OBTAIN_STICKER_AND_MV the sticker tab is added first, so it sits at position 0;
        // with ONLY_MV it is never added.
        if (type == Prop.OBTAIN_STICKER_AND_MV || type == Prop.ONLY_STICKER) {
            tabs.add(new TabModel("贴纸动效", R.drawable.selector_tab_sticker));
            getStickerList();
        }
        if (type == Prop.OBTAIN_STICKER_AND_MV || type == Prop.ONLY_MV) {
            tabs.add(new TabModel("MV", R.drawable.selector_tab_mv));
            getMvList();
        }
        return tabs;
    }

    @Override
    public BaseCell getContent(int position, TabModel tabModel) {
        // The sticker tab is matched only at position 0 with its exact label "贴纸动效". Any other tab
        // falls through to MvCell, such as the single "MV" tab at position 0 under ONLY_MV.
        if (position == 0 && "贴纸动效".equals(tabModel.tabContent)) {
            return new StickerCell();
        }
        return new MvCell();
    }

    @Override
    public Object getCellData(int position, TabModel tabModel) {
        // Uses the same test as getContent, so the data always matches the cell type chosen for
        // the tab.
        if (position == 0 && "贴纸动效".equals(tabModel.tabContent)) {
            return stickerList;
        }
        return mvList;
    }

    /**
     * 获取贴纸列表
     */
    private void getStickerList() {
        // Cleared first so that repeated getTabs calls do not duplicate entries.
        stickerList.clear();
        // A JSONException anywhere (unparsable text, a missing key, a wrong type) stops the rest
        // of the parse and keeps the items added before it.
        try {
            JSONArray mJsonArray = new JSONArray(FileUtils.getJson("sticker.json"));
            if (mJsonArray.length() > 0) {
                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject parentJson = mJsonArray.getJSONObject(i);
                    // The file is a list of groups, and each group's pasterList holds stickers;
                    // all of them are flattened into one list in file order.
                    JSONArray childJsonArray = parentJson.getJSONArray("pasterList");
                    if (childJsonArray.length() > 0) {
                        for (int j = 0; j < childJsonArray.length(); j++) {
                            JSONObject object = childJsonArray.getJSONObject(j);
                            StickerModel stickerModel = new StickerModel();
                            stickerModel.icon = object.getString("icon");
                            stickerModel.id = object.getInt("id");
                            stickerModel.level = object.getInt("level");
                            stickerModel.md5 = object.getString("md5");
                            stickerModel.name = object.getString("name");
                            stickerModel.preview = object.getString("preview");
                            stickerModel.url = object.getString("url");
                            stickerModel.sort = object.getInt("sort");
                            stickerModel.type = object.getInt("type");
                            // Expected unzip location DIR_STICKER/<name>-<id>/<name>, the same
                            // path StickerCell sets after a download; for name "a" and id 3 it is
                            // DIR_STICKER/a-3/a.
                            String path = ShortVideoFileUtils.DIR_STICKER + File.separator + stickerModel.name + "-" + stickerModel.id + File.separator + stickerModel.name;
                            // Only when that path exists is the sticker marked local; otherwise
                            // path stays unset and a click in StickerCell starts a download.
                            if (new File(path).exists()) {
                                stickerModel.path = path;
                                stickerModel.isLocalRes = true;
                            }
                            stickerList.add(stickerModel);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取mv列表
     */
    private void getMvList() {
        mvList.clear();
        try {
            JSONArray mJsonArray = new JSONArray(FileUtils.getJson("mv.json"));
            if (mJsonArray.length() > 0) {
                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject object = mJsonArray.getJSONObject(i);
                    MvModel mvModel = new MvModel();
                    mvModel.duration = object.getInt("duration");
                    mvModel.icon = object.getString("icon");
                    mvModel.id = object.getInt("id");
                    mvModel.level = object.getInt("level");
                    mvModel.key = object.getString("key");
                    mvModel.name = object.getString("name");
                    mvModel.previewPic = object.getString("previewPic");
                    mvModel.previewMp4 = object.getString("previewMp4");
                    mvModel.sort = object.getInt("sort");
                    mvModel.type = object.getInt("type");
                    // Always created, so aspectList is empty rather than null when the JSON array
                    // has no entries.
                    mvModel.aspectList = new ArrayList<>();
                    JSONArray childJsonArray = object.getJSONArray("aspectList");
                    if (childJsonArray != null && childJsonArray.length() > 0) {
                        // Counts aspect entries whose folder was found; the MV becomes local only
                        // once this count equals the number of aspect entries.
                        int i1 = 0;
                        for (int i2 = 0; i2 < childJsonArray.length(); i2++) {
                            JSONObject childObject = childJsonArray.getJSONObject(i2);
                            AspectForm form = new AspectForm();
                            form.setAspect(childObject.getInt("aspect"));
                            form.setDownload(childObject.getString("download"));
                            form.setMd5(childObject.getString("md5"));
                            // The folder DIR_MV/<name>-<id> is the same for every aspect of one
                            // MV, so with three aspects either all three get a path and the count
                            // reaches 3, or none do.
                            String path = ShortVideoFileUtils.DIR_MV + File.separator + mvModel.name + "-" + mvModel.id;
                            if (new File(path).exists()) {
                                i1 += 1;
                                form.setPath(path);
                            }
                            if (i1 == childJsonArray.length()) {
                                mvModel.isLocalRes = true;
                            }
                            // Set whether or not the folder exists, so path alone does not mean
                            // the MV is on disk; isLocalRes does.
                            mvModel.path = path;
                            mvModel.aspectList.add(form);
                        }
                    }
                    mvList.add(mvModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Tab set chosen at construction; each constant carries an int code.
     */
    public enum Prop {
        OBTAIN_STICKER_AND_MV(0), ONLY_MV(1), ONLY_STICKER(2);
        private int type;

        Prop(int type) {
            this.type = type;
        }

    }
}
