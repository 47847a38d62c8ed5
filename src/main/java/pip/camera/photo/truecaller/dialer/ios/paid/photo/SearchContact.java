/*
 * Extends Contact with per-search state: a PinyinSearchUnit built from the name, a search type, a
 * reusable matched-text buffer, a position and a rank. The static sortOrder comparator orders
 * contacts by position.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.photo;

import com.t9search.model.PinyinSearchUnit;

import java.util.Comparator;

public class SearchContact extends Contact {
	private PinyinSearchUnit searchUnit;
	private SearchType searchType;
	private StringBuffer text;
	/**
	 * Package-private so SortByPosition can read it directly; the constructor starts it at -1
	 * before any position is assigned.
	 */
	int position;
	private int rank;
	public static Comparator<SearchContact> sortOrder =  new SortByPosition();

	public SearchContact(String name, String number) {
		setName(name);
		setNumber(number);
		setSearchUnit(new PinyinSearchUnit(name));
		setSearchType(SearchType.SearchByNull);
		text = new StringBuffer();
		text.delete(0, text.length());
		setPosition(-1);
		setRank(0);
	}

	public PinyinSearchUnit getSearchUnit() {
		return searchUnit;
	}
	
	public void setSearchUnit(PinyinSearchUnit pinyinSearchUnit) {
		searchUnit = pinyinSearchUnit;
	}
	
	public void setSearchType(SearchType type) {
		searchType = type;
	}
	
	public StringBuffer getText() {
		return text;
	}

	/**
	 * Rewrites the same buffer in place, so a StringBuffer obtained earlier from getText shows the
	 * new text.
	 */
	public void replaceText(String matchedText) {
		text.delete(0, text.length());
		text.append(matchedText);
	}

	public void clearText() {
		text.delete(0, text.length());
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
