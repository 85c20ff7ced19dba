package eu.drarorix.tm.repository;

import c1.o_2;

import dao.EighthDao;
import dao.FifthDao;
import dao.FirstDao;
import dao.FourthDao;
import dao.NinthDao;
import dao.SecondDao;
import dao.SeventhDao;
import dao.SixthDao;
import dao.TenthDao;
import dao.ThirdDao;
import dao.TwelfthDao;

import storage.EleventhDao;

/**
 * Every accessor is abstract, so a concrete subclass must supply each DAO. Adding a DAO means
 * adding an accessor here.
 */
public abstract class AppDatabase extends o_2 {
    public abstract FirstDao getFirstDao();

    public abstract SixthDao getSixthDao();

    public abstract TenthDao getTenthDao();

    public abstract EighthDao getEighthDao();

    public abstract SeventhDao getSeventhDao();

    public abstract FifthDao getFifthDao();

    public abstract NinthDao getNinthDao();

    public abstract FourthDao getFourthDao();

    public abstract SecondDao getSecondDao();

    public abstract TwelfthDao getTwelfthDao();

    public abstract EleventhDao getEleventhDao();

    public abstract ThirdDao getThirdDao();
}
