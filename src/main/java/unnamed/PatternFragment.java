/*
 * Lists the available patterns, built from static tables of names, preview and zip URLs and icon
 * URL groups, leaving out any whose zip URL contains an entry of the shared ImageLoader2.sdList.
 * Tapping a row opens PatternDetailFragment and the delete button opens PatternDeleteFragment,
 * each added over R.id.content with a back stack entry. Those screens report back through two
 * PatternCallback objects that rebuild the list, refresh the adapter and pass the name on to the
 * callback set with setCallback. sdList is kept in the saved instance state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import app.alert.bueatymackup.R;

public class PatternFragment extends Fragment {

    /**
     * The three tables are matched by index, with six entries each: patternNames[i],
     * patternUrls[i] and iconUrls[i] describe one pattern, so an entry must be added or removed in
     * all three together.
     */
    static String [] patternNames = {"Denim","Doodle","Fur","Leaf","Metal","Wood"};
    /**
     * Each row holds the preview URL at 0 and the zip URL at 1; the strings are built from
     * SharedText.text once, when the class initializes.
     */
    static String [][] patternUrls = {
            {SharedText.text+"patterns/preview_denim.jpg",SharedText.text+"patterns/pattern_denim.zip"},
            {SharedText.text+"patterns/preview_doodle.jpg",SharedText.text+"patterns/pattern_doodle.zip"},
            {SharedText.text+"patterns/preview_fur.jpg",SharedText.text+"patterns/pattern_fur.zip"},
            {SharedText.text+"patterns/preview_leaf.jpg",SharedText.text+"patterns/pattern_leaf.zip"},
            {SharedText.text+"patterns/preview_metal.jpg",SharedText.text+"patterns/pattern_metal.zip"},
            {SharedText.text+"patterns/preview_wood.jpg",SharedText.text+"patterns/pattern_wood.zip"},
    };

    /**
     * The groups hold nine, nine, eight, thirteen, nine and nine URLs, so code must use each
     * group's own length.
     */
    static String [][] iconUrls = {
            {
                    SharedText.text+"patterns/icons/pattern_143.jpg",
                    SharedText.text+"patterns/icons/pattern_144.jpg",
                    SharedText.text+"patterns/icons/pattern_145.jpg",
                    SharedText.text+"patterns/icons/pattern_146.jpg",
                    SharedText.text+"patterns/icons/pattern_147.jpg",
                    SharedText.text+"patterns/icons/pattern_148.jpg",
                    SharedText.text+"patterns/icons/pattern_149.jpg",
                    SharedText.text+"patterns/icons/pattern_150.jpg",
                    SharedText.text+"patterns/icons/pattern_151.jpg",
            },
            {
                    SharedText.text+"patterns/icons/pattern_152.jpg",
                    SharedText.text+"patterns/icons/pattern_153.jpg",
                    SharedText.text+"patterns/icons/pattern_154.jpg",
                    SharedText.text+"patterns/icons/pattern_155.jpg",
                    SharedText.text+"patterns/icons/pattern_156.jpg",
                    SharedText.text+"patterns/icons/pattern_157.jpg",
                    SharedText.text+"patterns/icons/pattern_158.jpg",
                    SharedText.text+"patterns/icons/pattern_159.jpg",
                    SharedText.text+"patterns/icons/pattern_160.jpg",
            },
            {
                    SharedText.text+"patterns/icons/pattern_161.jpg",
                    SharedText.text+"patterns/icons/pattern_162.jpg",
                    SharedText.text+"patterns/icons/pattern_163.jpg",
                    SharedText.text+"patterns/icons/pattern_164.jpg",
                    SharedText.text+"patterns/icons/pattern_165.jpg",
                    SharedText.text+"patterns/icons/pattern_166.jpg",
                    SharedText.text+"patterns/icons/pattern_167.jpg",
                    SharedText.text+"patterns/icons/pattern_168.jpg",
            },
            {
                    SharedText.text+"patterns/icons/pattern_169.jpg",
                    SharedText.text+"patterns/icons/pattern_170.jpg",
                    SharedText.text+"patterns/icons/pattern_171.jpg",
                    SharedText.text+"patterns/icons/pattern_172.jpg",
                    SharedText.text+"patterns/icons/pattern_173.jpg",
                    SharedText.text+"patterns/icons/pattern_174.jpg",
                    SharedText.text+"patterns/icons/pattern_175.jpg",
                    SharedText.text+"patterns/icons/pattern_176.jpg",
                    SharedText.text+"patterns/icons/pattern_177.jpg",
                    SharedText.text+"patterns/icons/pattern_178.jpg",
                    SharedText.text+"patterns/icons/pattern_179.jpg",
                    SharedText.text+"patterns/icons/pattern_180.jpg",
                    SharedText.text+"patterns/icons/pattern_181.jpg",
            },
            {
                    SharedText.text+"patterns/icons/pattern_182.jpg",
                    SharedText.text+"patterns/icons/pattern_183.jpg",
                    SharedText.text+"patterns/icons/pattern_184.jpg",
                    SharedText.text+"patterns/icons/pattern_185.jpg",
                    SharedText.text+"patterns/icons/pattern_186.jpg",
                    SharedText.text+"patterns/icons/pattern_187.jpg",
                    SharedText.text+"patterns/icons/pattern_188.jpg",
                    SharedText.text+"patterns/icons/pattern_189.jpg",
                    SharedText.text+"patterns/icons/pattern_190.jpg",
            },
            {
                    SharedText.text+"patterns/icons/pattern_191.jpg",
                    SharedText.text+"patterns/icons/pattern_192.jpg",
                    SharedText.text+"patterns/icons/pattern_193.jpg",
                    SharedText.text+"patterns/icons/pattern_194.jpg",
                    SharedText.text+"patterns/icons/pattern_195.jpg",
                    SharedText.text+"patterns/icons/pattern_196.jpg",
                    SharedText.text+"patterns/icons/pattern_197.jpg",
                    SharedText.text+"patterns/icons/pattern_198.jpg",
                    SharedText.text+"patterns/icons/pattern_199.jpg",
            }
    };

    /**
     * Current filtered list; loadPatterns both assigns this field and returns it.
     */
    ArrayList<PatternItem> patterns;
    PatternAdapter adapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    Context context ;
    /**
     * Both inner listeners use it without a null check, so setCallback must run before any add or
     * remove is reported.
     */
    PatternCallback callback;

    public interface PatternCallback {
        void onItemAdded(String name);
        void onItemRemoved(String name);
    }

    public void setCallback(PatternCallback callback) {
        this.callback = callback;
    }

    /**
     * Given to PatternDeleteFragment and only its removal event acts. It rebuilds the list from
     * the tables and the current sdList, swaps it into the adapter and forwards the name.
     */
    PatternCallback deleteListener = new PatternCallback() {
        @Override
        public void onItemAdded(String name) {

        }

        @Override
        public void onItemRemoved(String name) {
            patterns = loadPatterns();
            adapter.setPatterns(patterns);
            callback.onItemRemoved(name);
        }
    };

    /**
     * Given to PatternDetailFragment and only its add event acts. It first records the folder name
     * from name in sdList, so the rebuilt list hides every pattern whose zip URL contains that
     * folder name, and then forwards the name.
     */
    PatternCallback detailListener = new PatternCallback() {
        @Override
        public void onItemAdded(String name) {
            addFolderName(ImageLoader2.sdList, name);
            patterns = loadPatterns();
            adapter.setPatterns(patterns);
            callback.onItemAdded(name);
        }

        @Override
        public void onItemRemoved(String name) {

        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pattern, container, false);
        context = view.getContext();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        // The RecyclerView's own size does not depend on how many rows the adapter has, so content
        // changes do not trigger a relayout of the view itself.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Also assigns the patterns field, which the adapter then shares by reference.
        patterns = loadPatterns();
        adapter =
                new PatternAdapter(
                        context,
                        patterns
                );
        adapter.setOnItemClickListener(new PatternAdapter.OnPatternClickListener() {
            @Override
            public void onPatternClick(int position) {
                // Reads the list the adapter currently shows, so the position still matches after
                // setPatterns swaps it.
                showPatternDetail(adapter.patterns.get(position));
            }
        });

        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        view.findViewById(R.id.deleteButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteFragment();
            }
        });

        // Fragments restored by the FragmentManager are new instances without the listeners set
        // earlier; finding them by the tags used when they were added and setting the listeners
        // again reconnects them.
        PatternDeleteFragment f = (PatternDeleteFragment) getFragmentManager()
                .findFragmentByTag("PatternDeleteFragment");
        if(f!=null) f.setCallback(deleteListener);

        PatternDetailFragment f2 = (PatternDetailFragment) getFragmentManager()
                .findFragmentByTag("PatternDetailFragment");
        if(f2!=null) f2.setCallback(detailListener);


        return view;
    }



    Fragment fragment = this;
    void showDeleteFragment() {
        PatternDeleteFragment f = new PatternDeleteFragment();
        f.setCallback(deleteListener);

        // The same string is used as the tag and as the back stack name, and it must match the
        // lookup in onCreateView().
        fragment.getFragmentManager()
                .beginTransaction()
                .add(R.id.content, f, "PatternDeleteFragment")
                .addToBackStack("PatternDeleteFragment")
                .commit();
    }

    /**
     * Uses "PatternDetailFragment" as both the tag and the back stack name, matching the lookup in
     * onCreateView.
     */
    private void showPatternDetail(PatternItem item) {
        PatternDetailFragment f = new PatternDetailFragment();
        f.setPattern(item, detailListener);

        getFragmentManager()
                .beginTransaction()
                .add(R.id.content, f, "PatternDetailFragment")
                .addToBackStack("PatternDetailFragment")
                .commit();
    }

    /**
     * Substring match, not equality: a name is hidden when it contains any sdList entry, and a
     * null or empty sdList hides nothing.
     */
    boolean isInDeletedList(String name) {
        if(ImageLoader2.sdList!=null && !ImageLoader2.sdList.isEmpty()) {
            for(String s: ImageLoader2.sdList) {
                if(name.contains(s)) return true;
            }
        }
        return false;
    }

    /**
     * Creates a new list on each call; the shared index i keeps names and icon groups aligned with
     * patternUrls.
     */
    final ArrayList<PatternItem> loadPatterns() {
        patterns = new ArrayList<PatternItem>();
        for(int i=0;i<patternUrls.length;i++) {
            if(!isInDeletedList(patternUrls[i][1])) {
                patterns.add(new PatternItem(patternUrls[i][0], patternUrls[i][1], patternNames[i], iconUrls[i]));
            }
        }
        return patterns;
    }

    /**
     * Takes the path segment before the last slash: "a/pattern_leaf/b.png" gives s1
     * "a/pattern_leaf" and s2 "pattern_leaf". name must contain at least one "/", or substring
     * throws StringIndexOutOfBoundsException.
     */
    public static void addFolderName(ArrayList<String> al, String name) {
        String s1 = name.substring(0, name.lastIndexOf("/"));
        String s2 = s1.substring(s1.lastIndexOf("/")+1);

        // An exact match returns early, so sdList holds each folder name at most once.
        for(int i=0;i<al.size();i++) {
            if(al.get(i).compareTo(s2)==0) return;
        }

        al.add(s2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restored state replaces sdList; on a first creation the existing static list
        // stays as it is.
        if(savedInstanceState!=null) {
            ImageLoader2.sdList= savedInstanceState.getStringArrayList("sdList");
            if(ImageLoader2.sdList ==null) {
                // A missing key becomes an empty list, so this path never leaves sdList null.
                ImageLoader2.sdList = new ArrayList<>();
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads, so the set of hidden patterns survives the
        // fragment being recreated.
        outState.putStringArrayList("sdList", ImageLoader2.sdList);
    }

}
