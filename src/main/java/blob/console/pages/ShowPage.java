/*
 * Browser page that shows one of three library categories, chosen by mode: 0 cue, 1 scene, 2
 * snippet. The mode sets the title suffix and the category returned by getSelectedCategory. It is
 * saved under key type before the parent state and read back after the parent loads its own.
 * getOptions builds a Show menu with one option per category, each filled with the project
 * library's entries.
 */
package blob.console.pages;

import blob.browse.BrowserPage;
import blob.buffer.Buffer;
import blob.options.Option;
import blob.project.Project;
import blob.util.ItemList;

public final class ShowPage extends BrowserPage {

    /**
     * Public and unchecked; values outside 0 to 2 give the plain parent title, while
     * getSelectedCategory passes them straight to library.getCategory.
     */
    public int mode = 0;

    public ShowPage(blob.engine.Engine engine) {
        super("show", engine);
    }

    @Override
    public final String getTitle() {
        switch (mode) {
            case 0:
                return super.getTitle() + " Cue";
            case 1:
                return super.getTitle() + " Scene";
            case 2:
                return super.getTitle() + " Snippet";
        }
        return super.getTitle();
    }

    @Override
    public final blob.catalog.Category getSelectedCategory() {
        return library.getCategory(mode);
    }

    @Override
    public final ItemList<Option> getOptions() {
        ItemList options = super.getOptions();
        Option showAction = Option.of("Show");
        showAction.key = "type";
        options.add(showAction);
        // When the project has no library these empty buffers remain, so all three options are
        // still added, with no entries.
        Buffer cueFiles = new Buffer<>();
        Buffer sceneFiles = new Buffer<>();
        Buffer snippetFiles = new Buffer<>();
        Project project = app.getProject();
        if (project.library != null) {
            cueFiles = project.library.getCategory(0).getEntries();
            sceneFiles = project.library.getCategory(1).getEntries();
            snippetFiles = project.library.getCategory(2).getEntries();
        }

        Option cue = Option.of("Cue");
        // Each value equals the mode and category index it stands for; scene and snippet follow
        // with 1 and 2.
        cue.value = 0;
        cue.key = "action";
        cue.kind = 1;
        addEntries(cue, 1, cueFiles);
        showAction.add(cue);
        Option scene = Option.of("Scene");
        scene.value = 1;
        scene.key = "action";
        scene.kind = 1;
        addEntries(scene, 0, sceneFiles);
        showAction.add(scene);
        Option snippet = Option.of("Snippet");
        snippet.value = 2;
        snippet.key = "action";
        snippet.kind = 1;
        addEntries(snippet, 0, snippetFiles);
        showAction.add(snippet);
        return options;
    }

    @Override
    public final void saveState(blob.state.StateBundle outState) {
        outState.put("type", mode);
        super.saveState(outState);
    }

    @Override
    public final void loadState(blob.state.StateBundle inState) {
        super.loadState(inState);
        mode = inState.get("type", mode);
    }
}
